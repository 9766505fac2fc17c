/*
 * Describes one library item: catalogue and item codes, authors, dates, format, language, brand,
 * title, synopsis, SKU, action, book and DRM type tags, cover and XML URLs, gift details and
 * several XML payloads. Dates are carried as Strings with no parsing, and the Integer fields stay
 * null until set. Almost every setter returns this so an item can be built in one chain;
 * setDateServerGMT is the exception. Its equals, hashCode and toString delegate to ObjectUtil, in
 * step with the other group and library messages.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;

public class GrupoBibliotecaDataRest {
	
	
		/**
		 * Every field is a reference type, so any field never set reads as null, including the
		 * Integer fields, where a primitive would have read 0.
		 */
		private String acervoCd;
		/**
		 * Held by reference: setAutores and getAutores pass the same array in and out without
		 * copying, so a caller who edits it changes this object.
		 */
		private AutorDataRest[] autores;
		private String cd;
		private String cdPromocao;
		/**
		 * The date fields, from dataCadastro through dateServerGMT, are kept as Strings exactly as
		 * set; nothing here checks or converts a format.
		 */
		private String dataCadastro;
		private String dataPreVenda;
		private String dataPublicacaoAcervo;
		private String dataSinc;
		private String dataUltAlteracao;
		private String dateServerGMT;		
		private String formato ;
		private String idioma;
		private String marca ;
		private String nomeExtenso;
		private Integer novo;
		private Integer ordem ;
		private Integer pagina ;
		/**
		 * Written by two setters, setPresentMsg and setPresenteMsg, so either name sets the same
		 * value.
		 */
		private String presentMsg; 	
		private Integer presente ;
		private String presenteFrom ;
		private Integer reduzido;
		private String sinopse;
		private String sku;
		private String tipoAcaoSigla;
		private String tipoDRM;
		private String tipoLivroSigla;
		private String urlCapa;
		private String urlXML;
		private String uuid;
		private String xml;
		private String xmlAdobe;
		private String xmlPosition;
		
		
		
		/**
		 * Delegates to ObjectUtil and is paired with hashCode below; a change to how one compares
		 * must be matched in the other so equal items keep equal hash codes.
		 */
		@Override
	    public boolean equals(final Object o){
	        return ObjectUtil.reflectEquals(this, o);
	    }		

		public String getAcervoCd() {
			return acervoCd;
		}

		
		public AutorDataRest[] getAutores() {
			return autores;
		}

		public String getCd() {
			return cd;
		}
				
		public String getCdPromocao() {
			return cdPromocao;
		}

		public String getDataCadastro() {
			return dataCadastro;
		}
		
		public String getDataPreVenda() {
			return dataPreVenda;
		}

		public String getDataPublicacaoAcervo() {
			return dataPublicacaoAcervo;
		}

		public String getDataSinc() {
			return dataSinc;
		}
		
		public String getDataUltAlteracao() {
			return dataUltAlteracao;
		}

		public String getDateServerGMT() {
			return dateServerGMT;
		}

		public String getFormato() {
			return formato;
		}
		
		public String getIdioma() {
			return idioma;
		}

		public String getMarca() {
			return marca;
		}

		public String getNomeExtenso() {
			return nomeExtenso;
		}
		
		public Integer getNovo() {
			return novo;
		}

		public Integer getOrdem() {
			return ordem;
		}

		public Integer getPagina() {
			return pagina;
		}
		
		public String getPresentMsg() {
			return presentMsg;
		}

		public Integer getPresente() {
			return presente;
		}

		public String getPresenteFrom() {
			return presenteFrom;
		}
		
		public Integer getReduzido() {
			return reduzido;
		}

		public String getSinopse() {
			return sinopse;
		}

		public String getSku() {
			return sku;
		}

		public String getTipoAcaoSigla() {
			return tipoAcaoSigla;
		}
		
		public String getTipoDRM() {
			return tipoDRM;
		}
		
		public String getTipoLivroSigla() {
			return tipoLivroSigla;
		}
		        
		public String getUrlCapa(){
			return urlCapa;
		}
		
		public String getUrlXML(){
			return urlXML;
		}
		
		public String getUuid(){
			return uuid;
		}
		
		public String getXml() {
			return xml;
		}
		
		public String getXmlAdobe(){
			return xmlAdobe;
		}

		public String getXmlPosition(){
			return xmlPosition;
		}		
		
		/**
		 * Uses the same ObjectUtil helpers as equals, which keeps the two consistent.
		 */
		@Override
	    public int hashCode(){
	        return ObjectUtil.reflectHashCode(this);
	    }

		public GrupoBibliotecaDataRest setAcervoCd(final String acervoCd) {
			this.acervoCd = acervoCd;
			return this;
		}
		
		public GrupoBibliotecaDataRest setAutores(final AutorDataRest[] autores) {
			this.autores = autores;
			return this;
		}
		
		public GrupoBibliotecaDataRest setCd(final String cd) {
			this.cd = cd;
			return this;
		}
		
		public GrupoBibliotecaDataRest setCdPromocao(final String cdPromocao) {
			this.cdPromocao = cdPromocao;
			return this;
		}

		public GrupoBibliotecaDataRest setDataCadastro(final String dataCadastro) {
			this.dataCadastro = dataCadastro;
			return this;
		}

		public GrupoBibliotecaDataRest setDataPreVenda(final String dataPreVenda) {
			this.dataPreVenda = dataPreVenda;
			return this;
		}
		
		public GrupoBibliotecaDataRest setDataPublicacaoAcervo(final String dataPublicacaoAcervo) {
			this.dataPublicacaoAcervo = dataPublicacaoAcervo;
			return this;
		}
		
		public GrupoBibliotecaDataRest setDataSinc(final String dataSinc) {
			this.dataSinc = dataSinc;
			return this;
		}
		
		public GrupoBibliotecaDataRest setDataUltAlteracao(final String dataUltAlteracao) {
			this.dataUltAlteracao = dataUltAlteracao;
			return this;
		}
		
		/**
		 * Returns void, so it cannot appear in a setter chain; call it as its own statement, for
		 * example after the chain that builds the rest of the item.
		 */
		public void setDateServerGMT(final String dateServerGMT) {
			this.dateServerGMT = dateServerGMT;			
		}
		
		public GrupoBibliotecaDataRest setFormato(final String formato) {
			this.formato = formato;
			return this;
		}

		public GrupoBibliotecaDataRest setIdioma(final String idioma) {
			this.idioma = idioma;
			return this;
		}

		public GrupoBibliotecaDataRest setMarca(final String marca) {
			this.marca = marca;
			return this;
		}

		public GrupoBibliotecaDataRest setNomeExtenso(final String nomeExtenso) {
			this.nomeExtenso = nomeExtenso;
			return this;
		}
		
		public GrupoBibliotecaDataRest setNovo(final Integer novo) {
			this.novo = novo;
			return this;
		}
		
		public GrupoBibliotecaDataRest setOrdem(final Integer ordem) {
			this.ordem = ordem;
			return this;
		}
		
		public GrupoBibliotecaDataRest setPagina(final Integer pagina) {
			this.pagina = pagina;
			return this;
		}
		
		/**
		 * Has the same effect as setPresenteMsg further down, since both assign presentMsg.
		 */
		public GrupoBibliotecaDataRest setPresentMsg(final String presentMsg) {
			this.presentMsg = presentMsg;
			return this;
		}

		public GrupoBibliotecaDataRest setPresente(final Integer presente) {
			this.presente = presente;
			return this;
		}
			
		/**
		 * The parameter is named presentFrom, but it fills the presenteFrom field that
		 * getPresenteFrom reads.
		 */
		public GrupoBibliotecaDataRest setPresenteFrom(final String presentFrom) {
			this.presenteFrom = presentFrom;
			return this;
		}
		
		/**
		 * Writes the same presentMsg field as setPresentMsg, so whichever of the two runs last
		 * wins.
		 */
		public GrupoBibliotecaDataRest setPresenteMsg(final String presentMsg) {
			this.presentMsg = presentMsg;
			return this;
		}
		
		public GrupoBibliotecaDataRest setReduzido(final Integer reduzido) {
			this.reduzido = reduzido;
			return this;
		}
		
		public GrupoBibliotecaDataRest setSinopse(final String sinopse) {
			this.sinopse = sinopse;
			return this;
		}

		public GrupoBibliotecaDataRest setSku(final String sku) {
			this.sku = sku;
			return this;
		}

		public GrupoBibliotecaDataRest setTipoAcaoSigla(final String tipoAcaoSigla) {
			this.tipoAcaoSigla = tipoAcaoSigla;
			return this;
		}
		
		public GrupoBibliotecaDataRest setTipoDRM(final String tipoDRM) {
			this.tipoDRM = tipoDRM;
			return this;
		}

		public GrupoBibliotecaDataRest setTipoLivroSigla(final String tipoLivroSigla) {
			this.tipoLivroSigla = tipoLivroSigla;
			return this;
		}
		
		public GrupoBibliotecaDataRest setUrlCapa(final String urlCapa){
			this.urlCapa = urlCapa;
			return this;
		}
		
		public GrupoBibliotecaDataRest setUrlXML(final String urlXML){
			this.urlXML = urlXML;
			return this;
		}
			
		public GrupoBibliotecaDataRest setUuid(final String uuid){
			this.uuid = uuid;
			return this;
		}
		
		public GrupoBibliotecaDataRest setXml(final String xml) {
			this.xml = xml;
			return this;
		}
		
		/**
		 * Stores the xmlAdobe text as given; it is separate from xml and urlXML, and nothing links
		 * the three.
		 */
		public GrupoBibliotecaDataRest setXmlAdobe(final String xmlAdobe){
			this.xmlAdobe = xmlAdobe;
			return this;
		}
		
		public GrupoBibliotecaDataRest setXmlPosition(final String xmlPosition){
			this.xmlPosition = xmlPosition;
			return this;
		}		
		
		/**
		 * Delegates to ObjectUtil, like equals and hashCode, so its output follows whatever fields
		 * that helper reads.
		 */
		@Override
	    public String toString(){
	        return ObjectUtil.reflectToString(this);
	    }

}
