package br.com.evridor.ereader.andr.entity;

/**
 * Plain holder for one library record. Every field is a String, including the dates and the page,
 * so no parsing or format check happens here.
 */
public class Bibliotecas {

	/**
	 * All fields start as the empty string, so getters return "" rather than null until a setter
	 * runs. The setters store null if given null, which ends that guarantee.
	 */
	private String cd 					= "";
	private String reduzido   			= "";
	private String dataSincronizacao 	= "";
	private String dataUltAlteracao 	= "";
	private String idDevice         	= "";
	private String xmlInfo          	= "";
	private String xmlAdobe         	= "";
	private String xmlPosition      	= "";
	private String pagina   			= "";

	/**
	 * @return the cd
	 */
	public String getCd() {
		return this.cd;
	}

	/**
	 * @return the dataSincronizacao
	 */
	public String getDataSincronizacao() {
		return this.dataSincronizacao;
	}

	/**
	 * @return the dataUltAlteracao
	 */
	public String getDataUltAlteracao() {
		return this.dataUltAlteracao;
	}

	/**
	 * @return the idDevice
	 */
	public String getIdDevice() {
		return this.idDevice;
	}

	/**
	 * @return the pagina
	 */
	public String getPagina() {
		return this.pagina;
	}

	/**
	 * @return the reduzido
	 */
	public String getReduzido() {
		return this.reduzido;
	}

	/**
	 * @return the xmlAdobe
	 */
	public String getXmlAdobe() {
		return this.xmlAdobe;
	}

	/**
	 * @return the xmlInfo
	 */
	public String getXmlInfo() {
		return this.xmlInfo;
	}

	/**
	 * @return the xmlPosition
	 */
	public String getXmlPosition() {
		return this.xmlPosition;
	}

	/**
	 * @param cd
	 *            the cd to set
	 */
	public void setCd(final String cd) {
		this.cd = cd;
	}

	/**
	 * @param dataSincronizacao
	 *            the dataSincronizacao to set
	 */
	public void setDataSincronizacao(final String dataSincronizacao) {
		this.dataSincronizacao = dataSincronizacao;
	}

	/**
	 * @param dataUltAlteracao
	 *            the dataUltAlteracao to set
	 */
	public void setDataUltAlteracao(final String dataUltAlteracao) {
		this.dataUltAlteracao = dataUltAlteracao;
	}

	/**
	 * @param idDevice
	 *            the idDevice to set
	 */
	public void setIdDevice(final String idDevice) {
		this.idDevice = idDevice;
	}

	/**
	 * @param pagina
	 *            the pagina to set
	 */
	public void setPagina(final String pagina) {
		this.pagina = pagina;
	}

	/**
	 * @param reduzido
	 *            the reduzido to set
	 */
	public void setReduzido(final String reduzido) {
		this.reduzido = reduzido;
	}

	/**
	 * @param xmlAdobe
	 *            the xmlAdobe to set
	 */
	public void setXmlAdobe(final String xmlAdobe) {
		this.xmlAdobe = xmlAdobe;
	}

	/**
	 * @param xmlInfo
	 *            the xmlInfo to set
	 */
	public void setXmlInfo(final String xmlInfo) {
		this.xmlInfo = xmlInfo;
	}

	/**
	 * @param xmlPosition
	 *            the xmlPosition to set
	 */
	public void setXmlPosition(final String xmlPosition) {
		this.xmlPosition = xmlPosition;
	}

	@Override
	public String toString() {
		// Prints every field in full, including the three XML strings, so the result can be as
		// long as their combined content.
		return "Bibliotecas [cd=" + this.cd + ", reduzido=" + this.reduzido + ", dataSincronizacao=" + this.dataSincronizacao
			+ ", dataUltAlteracao=" + this.dataUltAlteracao
			+ ", idDevice=" + this.idDevice + ", xmlInfo=" + this.xmlInfo + ", xmlAdobe=" + this.xmlAdobe
			+ ", xmlPosition=" + this.xmlPosition + ", pagina=" + this.pagina + "]";
	}

}
