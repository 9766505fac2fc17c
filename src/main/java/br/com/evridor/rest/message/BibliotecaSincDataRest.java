/*
 * Carries cd, two date-named Strings, idDevice, pagina, reduzido and three XML-named Strings, set
 * through chaining setters. Nothing is parsed: the date and XML values stay raw Strings, so
 * callers own their format.
 */
package br.com.evridor.rest.message;

public class BibliotecaSincDataRest {

	private String cd;
	private String dataSincronizacao;
	private String dataUltAlteracao;
	private String idDevice;
	/**
	 * Integer rather than int, so null marks a page that was never set, distinct from page 0.
	 */
	private Integer pagina;
	private String reduzido;
	private String xmlAdobe;
	private String xmlInfo;
	private String xmlPosition;

	public String getCd() {
		return cd;
	}

	public String getDataSincronizacao() {
		return dataSincronizacao;
	}

	public String getDataUltAlteracao() {
		return dataUltAlteracao;
	}

	public String getIdDevice() {
		return idDevice;
	}

	public Integer getPagina() {
		return pagina;
	}

	public String getReduzido() {
		return reduzido;
	}

	public String getXmlAdobe() {
		return xmlAdobe;
	}

	public String getXmlInfo() {
		return xmlInfo;
	}

	public String getXmlPosition() {
		return xmlPosition;
	}

	/**
	 * Each setter returns this, so new BibliotecaSincDataRest().setCd(c).setPagina(3) fills two
	 * fields on one object.
	 */
	public BibliotecaSincDataRest setCd(String cd) {
		this.cd = cd;

		return this;
	}

	public BibliotecaSincDataRest setDataSincronizacao(String dataSincronizacao) {
		this.dataSincronizacao = dataSincronizacao;

		return this;
	}

	public BibliotecaSincDataRest setDataUltAlteracao(String dataUltAlteracao) {
		this.dataUltAlteracao = dataUltAlteracao;

		return this;
	}

	public BibliotecaSincDataRest setIdDevice(String idDevice) {
		this.idDevice = idDevice;

		return this;
	}

	/**
	 * Passing null clears the page, and auto-unboxing a null getPagina() result into an int throws
	 * NullPointerException.
	 */
	public BibliotecaSincDataRest setPagina(Integer pagina) {
		this.pagina = pagina;

		return this;
	}

	public BibliotecaSincDataRest setReduzido(String reduzido) {
		this.reduzido = reduzido;

		return this;
	}

	public BibliotecaSincDataRest setXmlAdobe(String xmlAdobe) {
		this.xmlAdobe = xmlAdobe;

		return this;
	}

	public BibliotecaSincDataRest setXmlInfo(String xmlInfo) {
		this.xmlInfo = xmlInfo;

		return this;
	}

	public BibliotecaSincDataRest setXmlPosition(String xmlPosition) {
		this.xmlPosition = xmlPosition;

		return this;
	}
}
