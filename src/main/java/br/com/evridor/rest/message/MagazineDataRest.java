/*
 * Wraps an array of MagazineIssuesDataRest; the underscore field name magazine_issues carries over
 * into the getter and setter names.
 */
package br.com.evridor.rest.message;

public class MagazineDataRest {
	
	private MagazineIssuesDataRest[] magazine_issues;

	public MagazineIssuesDataRest[] getMagazine_issues() {
		return magazine_issues;
	}

	public void setMagazine_issues(MagazineIssuesDataRest[] magazine_issues) {
		this.magazine_issues = magazine_issues;
	}
	
}
