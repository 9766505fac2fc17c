/*
 * Describes one group–library link: library and group codes, a message, an order number and a
 * status, with chainable setters. Its equals, hashCode and toString delegate to ObjectUtil, the
 * same helpers used by GrupoAddBibliotecaDataRest, which holds an array of these.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;

public class GrupoAndBibliotecaDataRest {
	
	private String cdBiblioteca ;
	private String cdGrupo ;
	private String mensagem;
	/**
	 * Boxed Integer rather than int, so ordem and situacao stay null when never set instead of
	 * defaulting to 0.
	 */
	private Integer ordem ;
	private Integer situacao ;
	    
	@Override
    public boolean equals(final Object o){
        return ObjectUtil.reflectEquals(this, o);
    }
	
	public String getCdBiblioteca() {
		return cdBiblioteca;
	}

	public String getCdGrupo() {
		return cdGrupo;
	}
	
	public String getMensagem() {
		return mensagem;
	}

	public Integer getOrdem() {
		return ordem;
	}
	
	public Integer getSituacao() {
		return situacao;
	}
	
	/**
	 * Paired with equals above, and both go through ObjectUtil, so a change to one must be matched
	 * in the other to keep equal objects with equal hash codes.
	 */
	@Override
    public int hashCode(){
        return ObjectUtil.reflectHashCode(this);
    }
	
	public GrupoAndBibliotecaDataRest setCdBiblioteca(final String cdBiblioteca) {
		this.cdBiblioteca = cdBiblioteca;
		return this;
	}
	
	public GrupoAndBibliotecaDataRest setCdGrupo(final String cdGrupo) {
		this.cdGrupo = cdGrupo;
		return this;
	}
	
	public GrupoAndBibliotecaDataRest setMensagem(final String mensagem) {
		this.mensagem = mensagem;
		return this;
	}
	
	public GrupoAndBibliotecaDataRest setOrdem(final Integer ordem) {
		this.ordem = ordem;
		return this;
	}

	public GrupoAndBibliotecaDataRest setSituacao(final Integer situacao) {
		this.situacao = situacao;
		return this;
	}

	@Override
    public String toString(){
        return ObjectUtil.reflectToString(this);
    }


}
