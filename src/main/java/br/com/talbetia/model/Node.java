/*
 * A label-value pair that can point to a parent Node, so nodes form upward chains. Calling
 * getParent repeatedly walks toward the top. A node whose parent was never set returns null from
 * getParent, which ends the walk.
 */
package br.com.talbetia.model;

public class Node {
    private String label;
    private String value;
    private Node parent;

    public Node setParent(Node parent) {
        this.parent = parent;
        return this;
    }

    public Node setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public Node setValue(String value) {
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }

    public Node getParent() {
        return parent;
    }
}
