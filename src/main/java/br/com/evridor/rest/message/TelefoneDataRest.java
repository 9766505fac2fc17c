/*
 * Serializable phone record of four Strings: tipo, ddd, telefone and ramal. It can be built empty
 * and filled through chaining setters, or built in one step with the four-argument constructor.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;

public class TelefoneDataRest implements Serializable 
{
    private static final long serialVersionUID = 1L;

    private String tipo;
    private String ddd;
    private String telefone;
    private String ramal;
    
    /**
     * Leaves all four fields null.
     */
    public TelefoneDataRest()
    {
    }
    /**
     * All parameters are Strings, so swapping two arguments still compiles. The order here is
     * tipo, ddd, telefone, ramal.
     */
    public TelefoneDataRest(String tipo, String ddd, String telefone, String ramal)
    {
        this.tipo = tipo;
        this.ddd = ddd;
        this.telefone = telefone;
        this.ramal = ramal;
    }
    public String getDdd()
    {
        return this.ddd;
    }
    public String getRamal()
    {
        return this.ramal;
    }
    public String getTelefone()
    {
        return this.telefone;
    }
    public String getTipo()
    {
        return this.tipo;
    }
    public TelefoneDataRest setDdd(String ddd)
    {
        this.ddd = ddd;
        return this;
    }
    public TelefoneDataRest setRamal(String ramal)
    {
        this.ramal = ramal;
        return this;
    }
    public TelefoneDataRest setTelefone(String telefone)
    {
        this.telefone = telefone;
        return this;
    }
    public TelefoneDataRest setTipo(String tipo)
    {
        this.tipo = tipo;
        return this;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The label reads TelefoneRequest rather than the class name.
        // UsuarioSaraivaDataRest.toString embeds this text for each phone in its list.
        return "TelefoneRequest [tipo=" + this.tipo + ", ddd=" + this.ddd + ", telefone=" + this.telefone + ", ramal=" + this.ramal + "]";
    }
    
    
}
