/*
 * Wraps a single configuracao String whose setter returns this for chaining.
 */
package br.com.evridor.rest.message;

public class AdobeIDConfiguracaoDataRest {

	private String configuracao;

	public String getConfiguracao() {
		return configuracao;
	}

	public AdobeIDConfiguracaoDataRest setConfiguracao(String configuracao) {
		this.configuracao = configuracao;

		return this;
	}
}
