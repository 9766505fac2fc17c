package br.com.evridor.rest.message;

/**
 * One setting of the parameters service: its name (atributo) and value. A request sends only the
 * value (the parameter path); the reply is an array of these.
 */
public class ConfiguracaoDataRest {

	private String atributo;
	private String valor;

	public String getAtributo() {
		return atributo;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
