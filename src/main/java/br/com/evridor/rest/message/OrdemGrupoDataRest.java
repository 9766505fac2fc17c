/*
 * Describes one group entry of an order: a group code, a message and two Integer values, ordem and
 * situacao. Setters validate before assigning and return this for chaining. equals, hashCode and
 * toString all delegate to ObjectUtil.
 */
package br.com.evridor.rest.message;

import br.com.evridor.gui.ObjectUtil;
import br.com.evridor.gui.Validate;

public class OrdemGrupoDataRest
{
    private String cdGrupo;
    private String mensagem;
    /**
     * Integer rather than int, so ordem and situacao stay null until their setters are called.
     */
    private Integer ordem;
    private Integer situacao;
    
    @Override
    public boolean equals(Object obj)
    {
        return ObjectUtil.reflectEquals(this, obj);
    }
    public String getCdGrupo()
    {
        return this.cdGrupo;
    }
    public String getMensagem()
    {
        return this.mensagem;
    }
    public Integer getOrdem()
    {
        return this.ordem;
    }
    public Integer getSituacao()
    {
        return this.situacao;
    }
    @Override
    public int hashCode()
    {
        return ObjectUtil.reflectHashCode(this);
    }
    public OrdemGrupoDataRest setCdGrupo(String cdGrupo)
    {
        Validate.requireNotBlank(cdGrupo);
        this.cdGrupo = cdGrupo;
        return this;
    }
    public OrdemGrupoDataRest setMensagem(String mensagem)
    {
        Validate.requireNotBlank(mensagem);
        this.mensagem = mensagem;
        return this;
    }
    public OrdemGrupoDataRest setOrdem(Integer ordem)
    {
        // The check runs before the assignment, so if it throws, the field keeps its previous
        // value.
        Validate.requireNonNegative(ordem);
        this.ordem = ordem;
        return this;
    }
    public OrdemGrupoDataRest setSituacao(Integer situacao)
    {
        Validate.requireNonNegative(situacao);
        this.situacao = situacao;
        return this;
    }
    @Override
    public String toString()
    {
        return ObjectUtil.reflectToString(this);
    }
    
}
