/*
 * Describes how a resource may be distributed: the distributor, the resource, a nested Permissions
 * object, and the distribution type, availability, returnability and terms stored as strings. It
 * is a plain serializable bean with no validation. Flags such as available and returnable keep
 * whatever text was set, and callers decide how to interpret them.
 */
package br.com.evridor.drm;

public class DistributionRights extends BaseModel {

    private static final long serialVersionUID = 1L;

    private String distributor;
    private String resource;
    private Permissions permissions;
    private String distributionType;
    private String available;
    private String returnable;
    private String terms;

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getReturnable() {
        return returnable;
    }

    public void setReturnable(String returnable) {
        this.returnable = returnable;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Lists every field except terms, so terms never appears in output built from toString;
     * permissions is printed through its own toString.
     */
    @Override
    public String toString() {
        return "DistributionRights [available=" + available
                + ", distributionType=" + distributionType + ", distributor="
                + distributor + ", permissions=" + permissions + ", resource="
                + resource + ", returnable=" + returnable + "]";
    }

}
