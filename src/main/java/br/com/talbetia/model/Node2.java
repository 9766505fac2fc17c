package br.com.talbetia.model;

/**
 * Labelled value with a link to its parent. getParent returns null until setParent is called.
 */
public class Node2 {
    private String label;
    private String value;
    private Node2 parent;

    public Node2 setParent(Node2 parent) {
        this.parent = parent;
        return this;
    }

    public Node2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public Node2 setValue(String value) {
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }

    public Node2 getParent() {
        return parent;
    }
}
