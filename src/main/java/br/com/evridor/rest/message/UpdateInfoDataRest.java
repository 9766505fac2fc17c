/*
 * Describes an available update: versao, aplicativo, sistema, a url and a perguntar flag. Each has
 * a getter and a chaining setter that stores any value.
 */
package br.com.evridor.rest.message;

public class UpdateInfoDataRest 
{
    private String aplicativo;
    /**
     * Primitive boolean, so it reads false until setPerguntar(true) is called and can never hold
     * null.
     */
    private boolean perguntar;
    private String sistema;
    /**
     * Held as a plain String. Nothing here checks that it is a well-formed URL.
     */
    private String url;
    private String versao;
    
    public String getAplicativo()
    {
        return this.aplicativo;
    }
    public String getSistema()
    {
        return this.sistema;
    }
    public String getUrl()
    {
        return this.url;
    }
    public String getVersao()
    {
        return this.versao;
    }
    public boolean isPerguntar()
    {
        return this.perguntar;
    }
    public UpdateInfoDataRest setAplicativo(String aplicativo)
    {
        this.aplicativo = aplicativo;
        return this;
    }
    public UpdateInfoDataRest setPerguntar(boolean perguntar)
    {
        this.perguntar = perguntar;
        return this;
    }
    public UpdateInfoDataRest setSistema(String sistema)
    {
        this.sistema = sistema;
        return this;
    }
    public UpdateInfoDataRest setUrl(String url)
    {
        this.url = url;
        return this;
    }
    public UpdateInfoDataRest setVersao(String versao)
    {
        this.versao = versao;
        return this;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Lists versao first, not in declaration order. A fresh instance prints perguntar=false
        // and every String as null.
        return "UpdateInfoDataRest [versao=" + this.versao + ", aplicativo=" + this.aplicativo + ", sistema=" + this.sistema + ", perguntar=" + this.perguntar + ", url=" + this.url + "]";
    }
    
    
}
