/*
 * Groups three lists for one permission set: display entries, ExpirationTime limits and Loan
 * items, each stored by reference and null until set.
 */
package br.com.evridor.drm;

import java.util.List;

public class Permissions extends BaseModel {

	private static final long serialVersionUID = 1L;

	private List<Display2> display;

	private List<ExpirationTime> limits;

	private List<Loan> items;

	public List<Display2> getDisplay() {
		return display;
	}

	public void setDisplay(final List<Display2> display) {
		this.display = display;
	}

	public List<ExpirationTime> getLimits() {
		return limits;
	}

	public void setLimits(final List<ExpirationTime> limits) {
		this.limits = limits;
	}

	public List<Loan> getItems() {
		return items;
	}

	public void setItems(final List<Loan> items) {
		this.items = items;
	}

	@Override
	public String toString() {
		// Only the display list is printed; limits and items do not appear.
		return "Permissions [display=" + display + "]";
	}

}
