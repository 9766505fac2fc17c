/*
 * Holds five string fields (fulfillment, transaction, user, fulfilled and returned) as a
 * serializable bean with plain accessors and no checks. Every value stays a string, so any numeric
 * or yes/no meaning of fulfilled or returned is left to whoever reads the field. toString lists
 * all five fields in declaration order.
 */
package br.com.evridor.drm;

public class Body extends BaseModel {
    private static final long serialVersionUID = 1L;
    private String fulfillment;
    private String transaction;
    private String user;
    private String fulfilled;
    private String returned;

    public String getFulfillment() {
        return fulfillment;
    }

    public void setFulfillment(String fulfillment) {
        this.fulfillment = fulfillment;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getFulfilled() {
        return fulfilled;
    }

    public void setFulfilled(String fulfilled) {
        this.fulfilled = fulfilled;
    }

    public String getReturned() {
        return returned;
    }

    public void setReturned(String returned) {
        this.returned = returned;
    }

    @Override
    public String toString() {
        return "Body [fulfillment=" + fulfillment + ", transaction="
                + transaction + ", user=" + user + ", fulfilled=" + fulfilled
                + ", returned=" + returned + "]";
    }

}
