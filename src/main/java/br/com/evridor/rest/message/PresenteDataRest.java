/*
 * Carries a library code, a client id and dataDesembrulho, all as Strings, with chaining setters.
 */
package br.com.evridor.rest.message;

public class PresenteDataRest
{
    private String cdBiblioteca;
    private String clientID;
    /**
     * Kept as a raw String. Nothing here parses it or checks its format, so any text, or null, is
     * accepted.
     */
    private String dataDesembrulho;
    
    public String getCdBiblioteca()
    {
        return this.cdBiblioteca;
    }
    public String getClientID()
    {
        return this.clientID;
    }
    public String getDataDesembrulho()
    {
        return this.dataDesembrulho;
    }
    public PresenteDataRest setCdBiblioteca(String cdBiblioteca)
    {
        this.cdBiblioteca = cdBiblioteca;
        return this;
    }
    public PresenteDataRest setClientID(String clientID)
    {
        this.clientID = clientID;
        return this;
    }
    public PresenteDataRest setDataDesembrulho(String dataDesembrulho)
    {
        this.dataDesembrulho = dataDesembrulho;
        return this;
    }
    
}
