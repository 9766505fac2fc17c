/*
 * Carries a client id, a dataSinc String and an array of BibliotecaSincDataRest entries, with
 * chaining setters that accept any value.
 */
package br.com.evridor.rest.message;

public class SincDataRest 
{
    private BibliotecaSincDataRest[] bibliotecas;
    private String clientID;
    private String dataSinc;
    
    public BibliotecaSincDataRest[] getBibliotecas()
    {
        return this.bibliotecas;
    }
    public String getClientID()
    {
        return this.clientID;
    }
    public String getDataSinc()
    {
        return this.dataSinc;
    }
    /**
     * The array is kept by reference and getBibliotecas returns it as is, so element changes are
     * shared with the caller.
     */
    public SincDataRest setBibliotecas(BibliotecaSincDataRest[] bibliotecas)
    {
        this.bibliotecas = bibliotecas;
        return this;
    }
    public SincDataRest setClientID(String clientID)
    {
        this.clientID = clientID;
        return this;
    }
    public SincDataRest setDataSinc(String dataSinc)
    {
        this.dataSinc = dataSinc;
        return this;
    }
    
    
}
