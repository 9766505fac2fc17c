/*
 * Carries a client id with two arrays of order entries, one of OrdemBibliotecaDataRest and one of
 * OrdemGrupoDataRest. Every setter runs a Validate check before assigning and returns this, so
 * calls can be chained. equals, hashCode and toString each hand the whole object to ObjectUtil.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;
import br.com.evridor.gui.Validate;

public class OrdemDataRest
{
    private String clientID;
    private OrdemBibliotecaDataRest[] ordemBiblioteca;
    private OrdemGrupoDataRest[] ordemGrupo;
    
    /**
     * equals and hashCode both go through ObjectUtil, so change them together to keep equal
     * objects on equal hash codes.
     */
    @Override
    public boolean equals(Object obj)
    {
        return ObjectUtil.reflectEquals(this, obj);
    }
    public String getClientID()
    {
        return this.clientID;
    }
    public OrdemBibliotecaDataRest[] getOrdemBiblioteca()
    {
        return this.ordemBiblioteca;
    }
    public OrdemGrupoDataRest[] getOrdemGrupo()
    {
        return this.ordemGrupo;
    }
    @Override
    public int hashCode()
    {
        return ObjectUtil.reflectHashCode(this);
    }
    public OrdemDataRest setClientID(String clientID)
    {
        Validate.requireNotBlank(clientID);
        this.clientID = clientID;
        return this;
    }
    public OrdemDataRest setOrdemBiblioteca(OrdemBibliotecaDataRest[] ordemBiblioteca)
    {
        // The array is stored by reference, so later changes the caller makes to its elements show
        // through the getter.
        Validate.requireAllNonNull(ordemBiblioteca);
        this.ordemBiblioteca = ordemBiblioteca;
        return this;
    }
    public OrdemDataRest setOrdemGrupo(OrdemGrupoDataRest[] ordemGrupo)
    {
        Validate.requireAllNonNull(ordemGrupo);
        this.ordemGrupo = ordemGrupo;
        return this;
    }
    @Override
    public String toString()
    {
        return ObjectUtil.reflectToString(this);
    }
    
}
