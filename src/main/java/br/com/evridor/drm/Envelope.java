/*
 * Wraps a fulfillment result and a loan token in one serializable object. Either may be null, and
 * toString prints both through their own toString methods.
 */
package br.com.evridor.drm;

public class Envelope extends BaseModel{
    private static final long serialVersionUID = 1L;
    private FulfillmentResult fulfillmentResult;
    private LoanToken loanToken;

    public FulfillmentResult getFulfillmentResult() {
        return fulfillmentResult;
    }

    public void setLoanToken(LoanToken loanToken) {
        this.loanToken = loanToken;
    }

    public void setFulfillmentResult(FulfillmentResult fulfillmentResult) {
        this.fulfillmentResult = fulfillmentResult;
    }

    public LoanToken getLoanToken() {
        return loanToken;
    }
    
    @Override
    public String toString() {
        return "Envelope [fulfillmentResult=" + fulfillmentResult
                + ", loanToken=" + loanToken + "]";
    }


}
