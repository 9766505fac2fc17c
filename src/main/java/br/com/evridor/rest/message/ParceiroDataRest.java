/*
 * Holds five String fields with plain getters and chaining setters that store any value without
 * checks, null included.
 */
package br.com.evridor.rest.message;

/**
 * No equals or hashCode is declared, so two instances with the same field values compare unequal
 * and hash separately.
 */
public class ParceiroDataRest
{
    private String cdAcervo;
    private String cdParceiro;
    /**
     * The accessors are getClientid and setClientid, not the getClientID spelling used by sibling
     * classes.
     */
    private String clientid;
    private String reduzido;
    private String sample;
    
    public String getCdAcervo()
    {
        return this.cdAcervo;
    }
    public String getCdParceiro()
    {
        return this.cdParceiro;
    }
    public String getClientid()
    {
        return this.clientid;
    }
    public String getReduzido()
    {
        return this.reduzido;
    }
    public String getSample()
    {
        return this.sample;
    }
    public ParceiroDataRest setCdAcervo(String cdAcervo)
    {
        this.cdAcervo = cdAcervo;
        return this;
    }
    public ParceiroDataRest setCdParceiro(String cdParceiro)
    {
        this.cdParceiro = cdParceiro;
        return this;
    }
    public ParceiroDataRest setClientid(String clientid)
    {
        this.clientid = clientid;
        return this;
    }
    public ParceiroDataRest setReduzido(String reduzido)
    {
        this.reduzido = reduzido;
        return this;
    }
    public ParceiroDataRest setSample(String sample)
    {
        this.sample = sample;
        return this;
    }
    
}
