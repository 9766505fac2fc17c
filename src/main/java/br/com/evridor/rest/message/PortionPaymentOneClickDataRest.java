/*
 * Serializable pair of an int id and a portion name. toJSon gives its JSON form and toString gives
 * a fixed-format string.
 */
package br.com.evridor.rest.message;

import br.com.evridor.ereader.andr.helper.JsonHelper;

import java.io.Serializable;

public class PortionPaymentOneClickDataRest implements Serializable 
{
    /**
     * Changing this value makes instances serialized with the old one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Protected, so subclasses can read and write the fields directly without going through the
     * setters.
     */
    protected int crbId;
    protected String portionName;
    
    public PortionPaymentOneClickDataRest(int crbId, String portionName)
    {
        this.crbId = crbId;
        this.portionName = portionName;
    }
    public int getCrbId()
    {
        return this.crbId;
    }
    public String getPortionName()
    {
        return this.portionName;
    }
    public void setCrbId(int crbId)
    {
        this.crbId = crbId;
    }
    public void setPortionName(String portionName)
    {
        this.portionName = portionName;
    }
    /**
     * @return a JSon representation of this object.
     */
    public String toJSon()
    {
        // Example: crbId 3 and portionName "ab" give {"crbId":3,"portionName":"ab"}. A null name
        // is left out.
        return JsonHelper.toJson(this);
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // The label drops the DataRest suffix, so logs show PortionPaymentOneClick.
        return "PortionPaymentOneClick [crbId=" + this.crbId + ", portionName=" + this.portionName + "]";
    }
    
    
}
