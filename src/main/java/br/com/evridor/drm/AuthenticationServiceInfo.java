/*
 * Carries an authentication endpoint URL, its certificate and a sign-in methods holder as a
 * serializable bean with plain accessors. toString embeds the holder through the holder's own
 * toString, and prints null when no holder was set.
 */
package br.com.evridor.drm;

public class AuthenticationServiceInfo extends BaseModel{
    private static final long serialVersionUID = 1L;
    private String authURL;
    private String certificate;
    private EmptyHolder signInMethods;

    public String getAuthURL() {
        return authURL;
    }
    public void setSignInMethods(EmptyHolder signInMethods) {
        this.signInMethods = signInMethods;
    }
    public void setAuthURL(String authURL) {
        this.authURL = authURL;
    }
    public String getCertificate() {
        return certificate;
    }
    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
    public EmptyHolder getSignInMethods() {
        return signInMethods;
    }
    
    @Override
    public String toString() {
        return "AuthenticationServiceInfo [authURL=" + authURL + ", certificate=" + certificate + ", signInMethods="
                + signInMethods + "]";
    }

}
