/*
 * Serializable pairing of an int id with an installment name for one-click payment.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;

public class PortionPaymentOneClickDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int crbId;
	private String portionName;

	public PortionPaymentOneClickDataRest() {
	}

	public int getCrbId() {
		return crbId;
	}

	public String getPortionName() {
		return portionName;
	}

	public void setCrbId(int crbId) {
		this.crbId = crbId;
	}

	public void setPortionName(String portionName) {
		this.portionName = portionName;
	}

	@Override
	public String toString() {
		// The label drops the DataRest suffix of the class name, so log searches should use the
		// shorter form.
		return "PortionPaymentOneClick [crbId=" + crbId + ", portionName="
				+ portionName + "]";
	}
	
}
