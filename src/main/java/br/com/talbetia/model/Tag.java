/*
 * Key-value pair of strings with chaining setters. Nothing enforces unique keys across a set of
 * tags.
 */
package br.com.talbetia.model;

public class Tag {
	private String key;
	private String value;
	
	public Tag setKey(String key) {
		this.key = key;
		return this;
	}
	
	public String getKey() {
		return key;
	}
	
	public Tag setValue(String value) {
		this.value = value;
		return this;
	}
	
	public String getValue() {
		return value;
	}	
}
