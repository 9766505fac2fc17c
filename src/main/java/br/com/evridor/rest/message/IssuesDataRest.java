/*
 * Outer wrapper holding one IssueDataRest, the top level of the issues nesting.
 */
package br.com.evridor.rest.message;

public class IssuesDataRest {

	private IssueDataRest issues;

	public IssueDataRest getIssues() {
		return issues;
	}

	public void setIssues(IssueDataRest issues) {
		this.issues = issues;
	}
	
}
