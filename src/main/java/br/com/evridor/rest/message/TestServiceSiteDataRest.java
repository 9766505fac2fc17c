/*
 * Serializable result of testing one service: its code and name, a server address, error and
 * result messages, and a success flag. Setters return void, so values are set one statement at a
 * time.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class TestServiceSiteDataRest implements Serializable 
{
    /**
     * Changing this number makes instances serialized under the old one fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8391725274330728901L;
    
    private int codigoServico;
    private String ipServerSite;
    private String mensagemErro;
    private String mensagemResultado;
    private String nomeServico;
    /**
     * Defaults to false, so an instance whose setSucesso was never called reports failure.
     */
    private boolean sucesso;
    
    public int getCodigoServico()
    {
        return this.codigoServico;
    }
    public String getIpServerSite()
    {
        return this.ipServerSite;
    }
    public String getMensagemErro()
    {
        return this.mensagemErro;
    }
    public String getMensagemResultado()
    {
        return this.mensagemResultado;
    }
    public String getNomeServico()
    {
        return this.nomeServico;
    }
    public boolean isSucesso()
    {
        return this.sucesso;
    }
    public void setCodigoServico(int codigoServico)
    {
        this.codigoServico = codigoServico;
    }
    public void setIpServerSite(String ipServerSite)
    {
        this.ipServerSite = ipServerSite;
    }
    public void setMensagemErro(String mensagemErro)
    {
        this.mensagemErro = mensagemErro;
    }
    public void setMensagemResultado(String mensagemResultado)
    {
        this.mensagemResultado = mensagemResultado;
    }
    public void setNomeServico(String nomeServico)
    {
        this.nomeServico = nomeServico;
    }
    public void setSucesso(boolean sucesso)
    {
        this.sucesso = sucesso;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The output puts nomeServico right after codigoServico, not in declaration order. A fresh
        // instance shows codigoServico=0, each String as null and sucesso=false.
        return "TestServiceSiteDataRest [codigoServico=" + this.codigoServico + ", nomeServico=" + this.nomeServico + ", ipServerSite=" + this.ipServerSite + ", mensagemErro=" + this.mensagemErro + ", mensagemResultado=" + this.mensagemResultado + ", sucesso=" + this.sucesso + "]";
    }

    
}
