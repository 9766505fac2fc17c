/*
 * Holds three preview strings, a content value plus landscape and portrait versions, and is
 * referenced from IssueContentDataRest. All three start null and are stored exactly as given.
 */
package br.com.evridor.rest.message;

public class LibraryPreviewUrlDataRest {

	private String content;
	private String landscapeVersion;
	private String portraitVersion;

	public String getContent() {
		return content;
	}

	public String getLandscapeVersion() {
		return landscapeVersion;
	}

	public String getPortraitVersion() {
		return portraitVersion;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLandscapeVersion(String landscapeVersion) {
		this.landscapeVersion = landscapeVersion;
	}

	public void setPortraitVersion(String portraitVersion) {
		this.portraitVersion = portraitVersion;
	}

}
