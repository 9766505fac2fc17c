/*
 * Pairs an Integer code with a text label, each set through a setter that returns this; nothing
 * maps codes to labels or checks that they agree.
 */
package br.com.evridor.model;

import java.io.Serializable;

public class Status implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer code;
	
	private String label;

	public Status setCode(final Integer code) {
		this.code = code;
		return this;
	}

	public Status setLabel(final String label) {
		this.label = label;
		return this;
	}

	public Integer getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

}
