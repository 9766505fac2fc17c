/*
 * Serializable pair of an int client id and a double valorRef. Both read 0 until set, and the
 * setters return void.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class SaldoSaraivaPlusDataRest implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    private int idClient;
    private double valorRef;
    
    public int getIdClient()
    {
        return this.idClient;
    }
    public double getValorRef()
    {
        return this.valorRef;
    }
    public void setIdClient(int idClient)
    {
        this.idClient = idClient;
    }
    public void setValorRef(double valorRef)
    {
        this.valorRef = valorRef;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Example: idClient 7 and valorRef 12.5 give SaldoSaraivaPlusDataRest [idClient=7,
        // valorRef=12.5].
        return "SaldoSaraivaPlusDataRest [idClient=" + this.idClient + ", valorRef=" + this.valorRef + "]";
    }
    
}
