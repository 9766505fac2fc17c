/*
 * Pairs a client id with numero as two Strings. Each setter stores its argument unchecked and
 * returns this, so both can be set in one chained expression.
 */
package br.com.evridor.rest.message;

public class PromocaoCardDataRest
{
    private String clientID;
    private String numero;
    
    public String getClientID()
    {
        return this.clientID;
    }
    public String getNumero()
    {
        return this.numero;
    }
    public PromocaoCardDataRest setClientID(String clientID)
    {
        this.clientID = clientID;
        return this;
    }
    public PromocaoCardDataRest setNumero(String numero)
    {
        this.numero = numero;
        return this;
    }
    
}
