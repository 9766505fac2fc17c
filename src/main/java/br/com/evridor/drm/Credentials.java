/*
 * Holds a user's identity, a pkcs12 string and license key material, and decodes them on demand
 * with an iv byte array supplied by the caller. For the store lookups, the Base64 text of that iv
 * serves as the password and user serves as the alias. decryptString instead passes the raw iv to
 * the AES routine together with the Base64-decoded encrypted license key. Nothing decoded is
 * cached, so each call repeats the work. copy and clone return shallow copies that share the
 * String fields.
 */
package br.com.evridor.drm;

import br.com.evridor.crypto.AesIvCipher;
import br.com.evridor.crypto.CertificateStore;
import br.com.evridor.exception.EncryptionException;
import br.com.evridor.ereader.codec.EncodingUtils;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class Credentials extends BaseModel implements Cloneable {
    private static final long serialVersionUID = 1L;

    private String user;
    private String username;
    private String pkcs12 ;
    private String encryptedPrivateLicenseKey;
    private String certificate;
    private String licenseCertificate;
    private String authenticationCertificate;

    public String getUser() {
        return user;
    }
    
    /**
     * Opens a new CertificateStore on each call with alias this.user and the Base64 text of iv as
     * password, so the result depends on both user and the exact iv bytes.
     */
    public PrivateKey decodePrivateKey(byte[] iv) {
        String alias = this.user;
        // Base64 output is ASCII, so new String with the default charset gives the same text on
        // any platform.
        String password = new String(EncodingUtils.encodeBase64(iv));
        CertificateStore cs = new CertificateStore(pkcs12, password , alias);
        PrivateKey privateKey = cs.getPrivateKey();
        return privateKey;
    }
    
    public void setUser(String user) {
        this.user = user;
    }

    public String getPkcs12() {
        return pkcs12;
    }

    /**
     * Same store setup as decodePrivateKey, but returns the certificate instead of the key.
     */
    public X509Certificate decodeCertificate(byte[] iv) {
        String alias = this.user;
        String password = new String(EncodingUtils.encodeBase64(iv));
        CertificateStore cs = new CertificateStore(pkcs12, password , alias);
        X509Certificate cert = cs.getCertificate();

        return cert;
    }

    public void setPkcs12(String pkcs12) {
        this.pkcs12 = pkcs12;
    }

    public String getEncryptedPrivateLicenseKey() {
        return this.encryptedPrivateLicenseKey ;
    }

    /**
     * Decodes the Base64 field, decrypts the bytes with iv, and returns the plaintext re-encoded
     * as Base64. On EncryptionException the stack trace is printed and null is returned, so
     * callers must check for null.
     */
    public String decryptString(byte[] iv) {
        String result = null;
 
        try {
            byte[] bytes = EncodingUtils.decodeBase64(this.encryptedPrivateLicenseKey);
            byte[] content = AesIvCipher.decryptWithPrefixedIv(iv, bytes);
            result = new String(EncodingUtils.encodeBase64(content));
        } catch (EncryptionException e) {
            e.printStackTrace();
        }

        return result;
    }


    public void setEncryptedPrivateLicenseKey(String encryptedPrivateLicenseKey) {
        this.encryptedPrivateLicenseKey = encryptedPrivateLicenseKey;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getLicenseCertificate() {
        return licenseCertificate;
    }

    public void setLicenseCertificate(String licenseCertificate) {
        this.licenseCertificate = licenseCertificate;
    }

    public String getAuthenticationCertificate() {
        return authenticationCertificate;
    }

    public void setAuthenticationCertificate(String authenticationCertificate) {
        this.authenticationCertificate = authenticationCertificate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Object.clone copies each field reference. Since the class implements Cloneable the exception
     * is not expected here; if it ever occurred, null would be returned.
     */
    public Credentials copy() {
        Credentials clone = null;
        try {
           clone = (Credentials) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }

    @Override
    public String toString() {
        return "Credentials [authenticationCertificate="
                + authenticationCertificate + ", certificate=" + certificate
                + ", encryptedPrivateLicenseKey=" + encryptedPrivateLicenseKey
                + ", licenseCertificate=" + licenseCertificate + ", pkcs12="
                + pkcs12 + ", user=" + user + ", username=" + username + "]";
    }


}
