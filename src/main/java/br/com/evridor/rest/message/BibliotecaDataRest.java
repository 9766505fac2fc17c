/*
 * Holds one biblioteca entry: an AutorDataRest array, several date-named fields, counts, a
 * percentage and many String codes, each with a getter and a void setter. Three of the date-named
 * fields are Strings kept exactly as received, while dtPrevenda is a java.util.Date. toString
 * prints every field and renders the author array element by element.
 */
package br.com.evridor.rest.message;

import java.util.Arrays;
import java.util.Date;

public class BibliotecaDataRest {

	/**
	 * The field name starts with a capital letter, yet the accessors are still getAutores and
	 * setAutores, and the setter can assign without this because its parameter is lowercase.
	 */
	private AutorDataRest[] Autores;
	private String dtCad;
	private String dtInLt;
	/**
	 * This is the only date field typed as Date; the other date-named fields are Strings whose
	 * format this class does not check.
	 */
	private Date dtPrevenda;
	private String dtUltLt;
	/**
	 * The int and double fields default to 0 and 0.0, so an unset value cannot be told apart from
	 * a real zero.
	 */
	private int encom;
	private String formato;
	private String id;
	private int idMarca;
	private String idioma;
	private String marca;
	private String nmExtso;
	private double percLd;
	private int prodId;
	private int qtdPg;
	private int qtdPgLd;
	private String snpse;
	private String tpAcao;
	private String tpAcaoSgl;
	private String tpDRM;
	private String tpLvr;
	private String tpLvrSgl;

	private String uuid;

	public AutorDataRest[] getAutores() {
		return Autores;
	}

	/**
	 * Returns the same dtPrevenda as getDtPrevenda; under JavaBeans naming it adds a read-only
	 * property dataPrevenda beside the read-write dtPrevenda.
	 */
	public Date getDataPrevenda() {
		return dtPrevenda;
	}

	public String getDtCad() {
		return dtCad;
	}

	public String getDtInLt() {
		return dtInLt;
	}

	public Date getDtPrevenda() {
		return dtPrevenda;
	}

	public String getDtUltLt() {
		return dtUltLt;
	}

	public int getEncom() {
		return encom;
	}

	public String getFormato() {
		return formato;
	}

	public String getId() {
		return id;
	}

	public int getIdMarca() {
		return idMarca;
	}

	public String getIdioma() {
		return idioma;
	}

	public String getMarca() {
		return marca;
	}

	public String getNmExtso() {
		return nmExtso;
	}

	public double getPercLd() {
		return percLd;
	}

	public int getProdId() {
		return prodId;
	}

	public int getQtdPg() {
		return qtdPg;
	}

	public int getQtdPgLd() {
		return qtdPgLd;
	}

	public String getSnpse() {
		return snpse;
	}

	public String getTpAcao() {
		return tpAcao;
	}

	public String getTpAcaoSgl() {
		return tpAcaoSgl;
	}

	public String getTpDRM() {
		return tpDRM;
	}

	public String getTpLvr() {
		return tpLvr;
	}

	public String getTpLvrSgl() {
		return tpLvrSgl;
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Keeps the caller's array reference rather than a copy, so later edits to that array change
	 * this object's authors.
	 */
	public void setAutores(AutorDataRest[] autores) {
		Autores = autores;
	}

	public void setDtCad(String dtCad) {
		this.dtCad = dtCad;
	}

	public void setDtInLt(String dtInLt) {
		this.dtInLt = dtInLt;
	}

	public void setDtPrevenda(Date dtPrevenda) {
		this.dtPrevenda = dtPrevenda;
	}

	public void setDtUltLt(String dtUltLt) {
		this.dtUltLt = dtUltLt;
	}

	public void setEncom(int encom) {
		this.encom = encom;
	}

	public void setFormato(String formato) {
		this.formato = formato;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdMarca(int idMarca) {
		this.idMarca = idMarca;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public void setNmExtso(String nmExtso) {
		this.nmExtso = nmExtso;
	}

	public void setPercLd(double percLd) {
		this.percLd = percLd;
	}

	public void setProdId(int prodId) {
		this.prodId = prodId;
	}

	public void setQtdPg(int qtdPg) {
		this.qtdPg = qtdPg;
	}

	public void setQtdPgLd(int qtdPgLd) {
		this.qtdPgLd = qtdPgLd;
	}

	public void setSnpse(String snpse) {
		this.snpse = snpse;
	}

	public void setTpAcao(String tpAcao) {
		this.tpAcao = tpAcao;
	}

	public void setTpAcaoSgl(String tpAcaoSgl) {
		this.tpAcaoSgl = tpAcaoSgl;
	}

	public void setTpDRM(String tpDRM) {
		this.tpDRM = tpDRM;
	}

	public void setTpLvr(String tpLvr) {
		this.tpLvr = tpLvr;
	}

	public void setTpLvrSgl(String tpLvrSgl) {
		this.tpLvrSgl = tpLvrSgl;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null for a null author array and otherwise calls each
		// AutorDataRest's toString, giving [a, b] for two authors.
		return "BibliotecaDataRest [id=" + id + ", tpLvrSgl=" + tpLvrSgl + ", tpLvr=" + tpLvr + ", tpAcaoSgl=" + tpAcaoSgl + ", tpAcao=" + tpAcao + ", tpDRM=" + tpDRM + ", formato=" + formato + ", dtCad=" + dtCad + ", nmExtso=" + nmExtso + ", snpse=" + snpse + ", marca=" + marca + ", idioma=" + idioma + ", uuid=" + uuid + ", dtInLt=" + dtInLt + ", dtUltLt=" + dtUltLt + ", idMarca=" + idMarca + ", prodId=" + prodId + ", encom=" + encom + ", qtdPg=" + qtdPg + ", qtdPgLd=" + qtdPgLd + ", percLd=" + percLd + ", Autores=" + Arrays.toString(Autores) + ", dtPrevenda=" + dtPrevenda + "]";
	}

}
