/*
 * Request body holding a client ID and a card number; the setters return this so calls can be
 * chained, as PromocaoCardServiceRest does.
 */
package br.com.evridor.ereader.andr.srv;

public class PromocaoCardDataRest {
    private String clientID;
    private String numero;

    public String getClientID() {
        return clientID;
    }

    public String getNumero() {
        return numero;
    }

    public PromocaoCardDataRest setClientID(String clientID) {
        this.clientID = clientID;
        return this;
    }

    public PromocaoCardDataRest setNumero(String numero) {
        this.numero = numero;
        return this;
    }
}
