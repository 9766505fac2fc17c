package br.com.evridor.ereader.andr.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * User registration data held as 24 String fields. The list constructor and toList() use the same
 * fixed field order, so a record can be rebuilt from the list it produced.
 */
public class CadastroUsuario {

	public static final String	key						= "cadUser";

	private String				bairro;
	private String				cep;
	private String				cidade;
	private String				cidadeDescricao;
	private String				complemento;
	private String				dataNascimento;
	private String				dddCelular;
	private String				dddFixo;
	private String				dddOutros;
	private String				endereco;
	private String				estado;
	private String				estadoCivil;
	private String				login;
	private String				nome;
	private String				numDoc;
	private String				numero;
	private String				numeroCelular;
	private String				numeroFixo;
	private String				numeroOutros;
	private String				pais;
	private String				paisDescricao;
	private String				senha;
	private String				sexo;
	private String				tipoDoc;

	public CadastroUsuario() {
	}

	/**
	 * Accepts only a list of exactly 24 entries. A null list or any other size is ignored without
	 * an error, leaving every field null just as the empty constructor does.
	 */
	public CadastroUsuario( final List<String> list ) {

		// The size test is the only validation. Entries inside an accepted list may be null or
		// empty, and they are stored as they are.
		if( list != null && list.size() == 24 ) {

			// These indexes must match the add order in toList(). For example, login is at 0,
			// senha at 1 and numeroOutros at 23. Moving or inserting a field in one place without
			// the other shifts every later value into the wrong field.
			this.login = list.get( 0 );
			this.senha = list.get( 1 );
			this.nome = list.get( 2 );
			this.tipoDoc = list.get( 3 );
			this.numDoc = list.get( 4 );
			this.dataNascimento = list.get( 5 );
			this.estadoCivil = list.get( 6 );
			this.sexo = list.get( 7 );
			this.pais = list.get( 8 );
			this.paisDescricao = list.get( 9 );
			this.estado = list.get( 10 );
			this.cidade = list.get( 11 );
			this.cidadeDescricao = list.get( 12 );
			this.endereco = list.get( 13 );
			this.cep = list.get( 14 );
			this.numero = list.get( 15 );
			this.complemento = list.get( 16 );
			this.bairro = list.get( 17 );
			this.dddFixo = list.get( 18 );
			this.numeroFixo = list.get( 19 );
			this.dddCelular = list.get( 20 );
			this.numeroCelular = list.get( 21 );
			this.dddOutros = list.get( 22 );
			this.numeroOutros = list.get( 23 );
		}

	}

	/**
	 * @return the bairro
	 */
	public String getBairro() {
		return this.bairro;
	}

	/**
	 * @return the cep
	 */
	public String getCep() {
		return this.cep;
	}

	/**
	 * @return the cidade
	 */
	public String getCidade() {
		return this.cidade;
	}

	/**
	 * @return the cidadeDescricao
	 */
	public String getCidadeDescricao() {
		return this.cidadeDescricao;
	}

	/**
	 * @return the complemento
	 */
	public String getComplemento() {
		return this.complemento;
	}

	/**
	 * @return the dataNascimento
	 */
	public String getDataNascimento() {
		return this.dataNascimento;
	}

	/**
	 * @return the dddCelular
	 */
	public String getDddCelular() {
		return this.dddCelular;
	}

	/**
	 * @return the dddFixo
	 */
	public String getDddFixo() {
		return this.dddFixo;
	}

	/**
	 * @return the dddOutros
	 */
	public String getDddOutros() {
		return this.dddOutros;
	}

	/**
	 * @return the endereco
	 */
	public String getEndereco() {
		return this.endereco;
	}

	/**
	 * @return the estado
	 */
	public String getEstado() {
		return this.estado;
	}

	/**
	 * @return the estadoCivil
	 */
	public String getEstadoCivil() {
		return this.estadoCivil;
	}

	/**
	 * @return the login
	 */
	public String getLogin() {
		return this.login;
	}

	/**
	 * @return the nome
	 */
	public String getNome() {
		return this.nome;
	}

	/**
	 * @return the numDoc
	 */
	public String getNumDoc() {
		return this.numDoc;
	}

	/**
	 * @return the numero
	 */
	public String getNumero() {
		return this.numero;
	}

	/**
	 * @return the numeroCelular
	 */
	public String getNumeroCelular() {
		return this.numeroCelular;
	}

	/**
	 * @return the numeroFixo
	 */
	public String getNumeroFixo() {
		return this.numeroFixo;
	}

	/**
	 * @return the numeroOutros
	 */
	public String getNumeroOutros() {
		return this.numeroOutros;
	}

	/**
	 * @return the pais
	 */
	public String getPais() {
		return this.pais;
	}

	/**
	 * @return the paisDescricao
	 */
	public String getPaisDescricao() {
		return this.paisDescricao;
	}

	/**
	 * @return the senha
	 */
	public String getSenha() {
		return this.senha;
	}

	/**
	 * @return the sexo
	 */
	public String getSexo() {
		return this.sexo;
	}

	/**
	 * @return the tipoDoc
	 */
	public String getTipoDoc() {
		return this.tipoDoc;
	}

	/**
	 * @param bairro
	 *            the bairro to set
	 */
	public void setBairro( final String bairro ) {
		this.bairro = bairro;
	}

	/**
	 * @param cep
	 *            the cep to set
	 */
	public void setCep( final String cep ) {
		this.cep = cep;
	}

	/**
	 * @param cidade
	 *            the cidade to set
	 */
	public void setCidade( final String cidade ) {
		this.cidade = cidade;
	}

	/**
	 * @param cidadeDescricao
	 *            the cidadeDescricao to set
	 */
	public void setCidadeDescricao( final String cidadeDescricao ) {
		this.cidadeDescricao = cidadeDescricao;
	}

	/**
	 * @param complemento
	 *            the complemento to set
	 */
	public void setComplemento( final String complemento ) {
		this.complemento = complemento;
	}

	/**
	 * @param dataNascimento
	 *            the dataNascimento to set
	 */
	public void setDataNascimento( final String dataNascimento ) {
		this.dataNascimento = dataNascimento;
	}

	/**
	 * @param dddCelular
	 *            the dddCelular to set
	 */
	public void setDddCelular( final String dddCelular ) {
		this.dddCelular = dddCelular;
	}

	/**
	 * @param dddFixo
	 *            the dddFixo to set
	 */
	public void setDddFixo( final String dddFixo ) {
		this.dddFixo = dddFixo;
	}

	/**
	 * @param dddOutros
	 *            the dddOutros to set
	 */
	public void setDddOutros( final String dddOutros ) {
		this.dddOutros = dddOutros;
	}

	/**
	 * @param endereco
	 *            the endereco to set
	 */
	public void setEndereco( final String endereco ) {
		this.endereco = endereco;
	}

	/**
	 * @param estado
	 *            the estado to set
	 */
	public void setEstado( final String estado ) {
		this.estado = estado;
	}

	/**
	 * @param estadoCivil
	 *            the estadoCivil to set
	 */
	public void setEstadoCivil( final String estadoCivil ) {
		this.estadoCivil = estadoCivil;
	}

	/**
	 * @param login
	 *            the login to set
	 */
	public void setLogin( final String login ) {
		this.login = login;
	}

	/**
	 * @param nome
	 *            the nome to set
	 */
	public void setNome( final String nome ) {
		this.nome = nome;
	}

	/**
	 * @param numDoc
	 *            the numDoc to set
	 */
	public void setNumDoc( final String numDoc ) {
		this.numDoc = numDoc;
	}

	/**
	 * @param numero
	 *            the numero to set
	 */
	public void setNumero( final String numero ) {
		this.numero = numero;
	}

	/**
	 * @param numeroCelular
	 *            the numeroCelular to set
	 */
	public void setNumeroCelular( final String numeroCelular ) {
		this.numeroCelular = numeroCelular;
	}

	/**
	 * @param numeroFixo
	 *            the numeroFixo to set
	 */
	public void setNumeroFixo( final String numeroFixo ) {
		this.numeroFixo = numeroFixo;
	}

	/**
	 * @param numeroOutros
	 *            the numeroOutros to set
	 */
	public void setNumeroOutros( final String numeroOutros ) {
		this.numeroOutros = numeroOutros;
	}

	/**
	 * @param pais
	 *            the pais to set
	 */
	public void setPais( final String pais ) {
		this.pais = pais;
	}

	/**
	 * @param paisDescricao
	 *            the paisDescricao to set
	 */
	public void setPaisDescricao( final String paisDescricao ) {
		this.paisDescricao = paisDescricao;
	}

	/**
	 * @param senha
	 *            the senha to set
	 */
	public void setSenha( final String senha ) {
		this.senha = senha;
	}

	/**
	 * @param sexo
	 *            the sexo to set
	 */
	public void setSexo( final String sexo ) {
		this.sexo = sexo;
	}

	/**
	 * @param tipoDoc
	 *            the tipoDoc to set
	 */
	public void setTipoDoc( final String tipoDoc ) {
		this.tipoDoc = tipoDoc;
	}

	/**
	 * Always returns a new list of exactly 24 entries, so the list constructor accepts its output.
	 * Null fields stay as null entries instead of being skipped, which keeps the positions intact.
	 */
	public ArrayList<String> toList() {

		final ArrayList<String> list = new ArrayList<String>();

		// The add order defines the list format shared with the constructor: login first,
		// numeroOutros last.
		list.add( this.login );
		list.add( this.senha );
		list.add( this.nome );
		list.add( this.tipoDoc );
		list.add( this.numDoc );
		list.add( this.dataNascimento );
		list.add( this.estadoCivil );
		list.add( this.sexo );
		list.add( this.pais );
		list.add( this.paisDescricao );
		list.add( this.estado );
		list.add( this.cidade );
		list.add( this.cidadeDescricao );
		list.add( this.endereco );
		list.add( this.cep );
		list.add( this.numero );
		list.add( this.complemento );
		list.add( this.bairro );
		list.add( this.dddFixo );
		list.add( this.numeroFixo );
		list.add( this.dddCelular );
		list.add( this.numeroCelular );
		list.add( this.dddOutros );
		list.add( this.numeroOutros );

		// The caller owns the returned list. Changes to it do not affect this object.
		return list;
	}

	@Override
	public String toString() {
		// Prints all fields except cidadeDescricao and paisDescricao.
		return "CadastroUsuario [bairro=" + this.bairro + ", cep=" + this.cep + ", cidade=" + this.cidade + ", complemento=" + this.complemento + ", dataNascimento=" + this.dataNascimento + ", dddCelular=" + this.dddCelular + ", dddFixo=" + this.dddFixo
			+ ", dddOutros=" + this.dddOutros + ", endereco=" + this.endereco + ", estado=" + this.estado + ", estadoCivil=" + this.estadoCivil + ", login=" + this.login + ", nome=" + this.nome + ", numDoc=" + this.numDoc + ", numero=" + this.numero
			+ ", numeroCelular=" + this.numeroCelular + ", numeroFixo=" + this.numeroFixo + ", numeroOutros=" + this.numeroOutros + ", pais=" + this.pais + ", senha=" + (this.senha == null ? null : "****") + ", sexo=" + this.sexo + ", tipoDoc=" + this.tipoDoc + "]";
	}
}
