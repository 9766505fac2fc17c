/*
 * Pairs an href with a display label. Setters return this, so a link can be built as new
 * Link().setHref(h).setLabel(l).
 */
package br.com.talbetia.model;

public class Link {
    private String href;
    private String label;

    public Link setHref(String href) {
        this.href = href;
        return this;
    }

    public String getHref() {
        return href;
    }

    public Link setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
