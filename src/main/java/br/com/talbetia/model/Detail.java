/*
 * Pairs a code with a description. Both setters return this, so both can be set in one chained
 * expression.
 */
package br.com.talbetia.model;

public class Detail {
	private String code;
	private String description;
	
	public Detail setCode(String code) {
		this.code = code;
		return this;
	}

	public String getCode() {
		return code;
	}

	public Detail setDescription(String description) {
		this.description = description;
		return this;
	}

	public String getDescription() {
		return description;
	}
}
