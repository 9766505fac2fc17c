/*
 * Collects a client's point totals plus a list of ModelPoints entries, one per addModelPoints
 * call. The totals are plain fields set through chaining setters. Nothing here derives them from
 * the list, so callers keep the two in step themselves.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaldoSaraivaPlusInfoDataRest implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    private int idClient;
    private int totalManyPoints;
    private double totalValuePoints;
    /**
     * Starts as an empty ArrayList and has no setter, so getModelPoints returns a non-null list.
     * That is the live list, so changes made through it alter this object.
     */
    private List<ModelPoints> modelPoints = new ArrayList<>();
    
    public void addModelPoints(int manyPoints, double valuePoints)
    {
        this.modelPoints.add(new ModelPoints(manyPoints, valuePoints));
    }
    public int getIdClient()
    {
        return this.idClient;
    }
    public List<ModelPoints> getModelPoints()
    {
        return this.modelPoints;
    }
    public int getTotalManyPoints()
    {
        return this.totalManyPoints;
    }
    public double getTotalValuePoints()
    {
        return this.totalValuePoints;
    }
    public SaldoSaraivaPlusInfoDataRest setIdClient(int idClient)
    {
        this.idClient = idClient;
        return this;
    }
    public SaldoSaraivaPlusInfoDataRest setTotalManyPoints(int totalManyPoints)
    {
        this.totalManyPoints = totalManyPoints;
        return this;
    }
    public SaldoSaraivaPlusInfoDataRest setTotalValuePoints(double totalValuePoints)
    {
        this.totalValuePoints = totalValuePoints;
        return this;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Example: one entry added as (3, 1.5) prints as modelPoints=[ModelPoints [manyPoints=3,
        // valuePoints=1.5]].
        return "SaldoSaraivaPlusInfoDataRest [idClient=" + this.idClient + ", totalManyPoints=" + this.totalManyPoints + ", totalValuePoints=" + this.totalValuePoints + ", modelPoints=" + this.modelPoints + "]";
    }

    
}
