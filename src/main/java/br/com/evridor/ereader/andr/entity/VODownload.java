package br.com.evridor.ereader.andr.entity;

/**
 * One row of the download table: a queued download of a book for a user. bookId is public
 * because DownloadService reads it directly.
 */
public class VODownload {

	private int id;
	private String url;
	private int status;
	private int suportResume;
	private String type;
	private String filename;
	public String bookId;
	private String username;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSuportResume() {
		return suportResume;
	}

	public void setSuportResume(int suportResume) {
		this.suportResume = suportResume;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
