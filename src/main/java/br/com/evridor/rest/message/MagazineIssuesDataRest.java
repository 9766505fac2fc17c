/*
 * Wraps exactly one MagazineIssueDataRest, so each element of MagazineDataRest's array adds one
 * level around an issue.
 */
package br.com.evridor.rest.message;

public class MagazineIssuesDataRest {
	
	private MagazineIssueDataRest magazine_issue;

	public MagazineIssueDataRest getMagazine_issue() {
		return magazine_issue;
	}

	public void setMagazine_issue(MagazineIssueDataRest magazine_issue) {
		this.magazine_issue = magazine_issue;
	}
	
}
