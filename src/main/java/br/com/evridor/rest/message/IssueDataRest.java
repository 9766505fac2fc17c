/*
 * Wraps the array of IssueContentDataRest entries; the array is null until setIssue is called.
 */
package br.com.evridor.rest.message;

public class IssueDataRest {
	
	private IssueContentDataRest[] issue;

	public IssueContentDataRest[] getIssue() {
		return issue;
	}

	public void setIssue(IssueContentDataRest[] issue) {
		this.issue = issue;
	}
	
}
