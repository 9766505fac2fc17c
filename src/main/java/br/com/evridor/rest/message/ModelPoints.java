/*
 * Holds one pair of an int count and a double amount. SaldoSaraivaPlusInfoDataRest.addModelPoints
 * creates one per call and keeps it in its list. The class is package-private, so code outside
 * this package cannot name the type.
 */
package br.com.evridor.rest.message;

class ModelPoints 
{
    private int manyPoints;
    private double valuePoints;
    
    public ModelPoints(int manyPoints, double valuePoints)
    {
        this.manyPoints = manyPoints;
        this.valuePoints = valuePoints;
    }
    public int getManyPoints()
    {
        return this.manyPoints;
    }
    public double getValuePoints()
    {
        return this.valuePoints;
    }
    public void setManyPoints(int manyPoints)
    {
        this.manyPoints = manyPoints;
    }
    public void setValuePoints(double valuePoints)
    {
        this.valuePoints = valuePoints;
    }
    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // Example: manyPoints 3 and valuePoints 1.5 give ModelPoints [manyPoints=3,
        // valuePoints=1.5].
        return "ModelPoints [manyPoints=" + this.manyPoints + ", valuePoints=" + this.valuePoints + "]";
    }
    
    
}
