/*
 * A book as held by one client. It extends Livro with reading state (start and last-read dates,
 * pages read, percent read, current bookmark, open count) and display settings (font size,
 * borders, shelf). It also carries annotation and bookmark lists, a file name, a download flag and
 * its own string id. The id drives diposnivelParaCompra, and isPDF combines the inherited formato
 * with filename.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LivroCliente extends Livro implements Serializable {

	private static final long serialVersionUID = 1L;

	private String acervoCd;

	private String cdPromocao;

	/**
	 * Purchasability depends only on the string id, not on the inherited produtoId. id must be
	 * non-null, or contains throws NullPointerException.
	 */
	public boolean diposnivelParaCompra() {
		
		// contains matches anywhere in the string, not just at the start. For example, both
		// "ALB-7" and "X-ALB-7" return false, while "7" returns true.
		return !this.getId().contains("ALB-"); // ids marked "ALB-" are not available for purchase
		
	}
	
	private List<Annotation> annotations;

	private List<Bookmark> bookmarks;

	private int borderHeight;

	private int borderWidth;

	private String cd;

	private String currentBookmark;

	private Date dataInicioLeitura;

	private Date dataUltimaLeitura;

	private int downloaded;

	private int encomenda;

	private String filename;

	private int fontSize;
	
	/**
	 * The string id used by diposnivelParaCompra and toString. It is separate from the inherited
	 * int produtoId.
	 */
	private String id;

	private int openCount;

	/**
	 * Stored exactly as set. Nothing here limits its range or ties it to qtdPaginaLida or
	 * qtdPagina.
	 */
	private double percLido;
	
	private int qtdPaginaLida;
	
	private int shelf;

	private String username;
	
	public LivroCliente() {
		
	}

	/**
	 * Static accessor that returns the constant serialVersionUID, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getAcervoCd() {
		return acervoCd;
	}

	public List<Annotation> getAnnotations() {
		return annotations;
	}

	public List<Bookmark> getBookmarks() {
		return bookmarks;
	}

	public int getBorderHeight() {
		return borderHeight;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public String getCd() {
		return cd;
	}

	public String getCdPromocao() {
		return cdPromocao;
	}

	/**
	 * Callers never receive null. An unset bookmark reads as an empty string, while the field
	 * itself stays null.
	 */
	public String getCurrentBookmark() {
		return currentBookmark == null ? "" : currentBookmark;
	}

	public Date getDataInicioLeitura() {
		return dataInicioLeitura;
	}

	public Date getDataUltimaLeitura() {
		return dataUltimaLeitura;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public int getEncomenda() {
		return encomenda;
	}

	public String getFilename() {
		return filename;
	}

	public int getFontSize() {
		return fontSize;
	}

	public String getId() {
		return id;
	}

	public int getOpenCount() {
		return openCount;
	}

	public double getPercLido() {
		return percLido;
	}

	public int getQtdPaginaLida() {
		return qtdPaginaLida;
	}

	public int getShelf() {
		return shelf;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * True if either test matches, and a null on either side just skips that test. For example,
	 * formato "application/pdf" uppercases to contain PDF and returns true. With formato null and
	 * filename "book.pdf", the uppercased "BOOK.PDF" ends with PDF, so it is also true. A name
	 * like "pdfnotes.txt" returns false.
	 */
	public boolean isPDF() {
		return (this.formato != null && this.formato.toUpperCase().contains("PDF")) || (this.filename != null && this.filename.toUpperCase().endsWith("PDF"));
	}

	public void setAcervoCd(String acervoCd) {
		this.acervoCd = acervoCd;
	}

	public void setAnnotations(List<Annotation> annotations) {
		this.annotations = annotations;
	}

	public void setBookmarks(List<Bookmark> bookmarks) {
		this.bookmarks = bookmarks;
	}

	public void setBorderHeight(int borderHeight) {
		this.borderHeight = borderHeight;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public void setCdPromocao(String cdPromocao) {
		this.cdPromocao = cdPromocao;
	}

	public void setCurrentBookmark(String currentBookmark) {
		this.currentBookmark = currentBookmark;
	}

	public void setDataInicioLeitura(Date dataInicioLeitura) {
		this.dataInicioLeitura = dataInicioLeitura;
	}

	public void setDataUltimaLeitura(Date dataUltimaLeitura) {
		this.dataUltimaLeitura = dataUltimaLeitura;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}

	public void setEncomenda(int encomenda) {
		this.encomenda = encomenda;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpenCount(int openCount) {
		this.openCount = openCount;
	}

	public void setPercLido(double percLido) {
		this.percLido = percLido;
	}

	public void setQtdPaginaLida(int qtdPaginaLida) {
		this.qtdPaginaLida = qtdPaginaLida;
	}

	public void setShelf(int shelf) {
		this.shelf = shelf;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Prints only a subset of fields, mixing its own with the inherited nomeExtenso, tipoDRM and
	 * tipoLivroSigla. currentBookmark is read from the field, so it shows null rather than the
	 * empty string the getter returns.
	 */
	@Override
	public String toString() {
		return "LivroCliente [acervoCd=" + acervoCd + ", cdPromocao="
				+ cdPromocao + ", id=" + id + ", cd=" + cd + ", openCount="
				+ openCount + ", currentBookmark=" + currentBookmark
				+ ", filename=" + filename + ", downloaded=" + downloaded
				+ ", nomeExtenso=" + this.nomeExtenso + ", tipoDRM="
				+ this.tipoDRM + ", tipoLivroSigla=" + this.tipoLivroSigla
				+ "]";
	}

}
