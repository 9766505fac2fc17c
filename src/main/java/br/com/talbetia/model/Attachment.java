/*
 * Holds a URL and a MIME type. Each setter returns this so calls chain, as in new
 * Attachment().setUrl(u).setMimeType(m).
 */
package br.com.talbetia.model;

public class Attachment {
    private String url;
    private String mimeType;

    public Attachment setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Attachment setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public String getMimeType() {
        return mimeType;
    }
}
