/*
 * Holds endereco, mensagem and an Integer status. Each has a getter and a chaining setter that
 * accepts any value.
 */
package br.com.evridor.rest.message;

public class PromocaoDataRest
{
    private String endereco;
    private String mensagem;
    /**
     * Integer, so status is null until set. Unboxing a null into int throws NullPointerException.
     */
    private Integer status;
    
    public String getEndereco()
    {
        return this.endereco;
    }
    public String getMensagem()
    {
        return this.mensagem;
    }
    public Integer getStatus()
    {
        return this.status;
    }
    public PromocaoDataRest setEndereco(String endereco)
    {
        this.endereco = endereco;
        return this;
    }
    public PromocaoDataRest setMensagem(String mensagem)
    {
        this.mensagem = mensagem;
        return this;
    }
    public PromocaoDataRest setStatus(Integer status)
    {
        this.status = status;
        return this;
    }
    
}
