package br.com.evridor.ereader.andr.entity;

/**
 * A note attached to a range of a book, with the same shape as Highlight: found by bookmark
 * strings and by float page positions, stored in the annotation table keyed by bookId.
 */
public class Annotation {

	private int id;
	private String title;
	private String text;
	private String bookmarkStart;
	private String bookmarkStop;
	private float pageStart;
	private float pageEnd;
	private String bookId;
	private String username;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getBookmarkStart() {
		return bookmarkStart;
	}

	public void setBookmarkStart(String bookmarkStart) {
		this.bookmarkStart = bookmarkStart;
	}

	public String getBookmarkStop() {
		return bookmarkStop;
	}

	public void setBookmarkStop(String bookmarkStop) {
		this.bookmarkStop = bookmarkStop;
	}

	public float getPageStart() {
		return pageStart;
	}

	public void setPageStart(float pageStart) {
		this.pageStart = pageStart;
	}

	public float getPageEnd() {
		return pageEnd;
	}

	public void setPageEnd(float pageEnd) {
		this.pageEnd = pageEnd;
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
