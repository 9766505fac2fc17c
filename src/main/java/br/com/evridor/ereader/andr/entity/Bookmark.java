package br.com.evridor.ereader.andr.entity;

/**
 * Bookmark fields have no initializers. The String fields read null, id reads 0 and both page
 * values read 0.0 until set.
 */
public class Bookmark {

	private String	bookId;			// book id
	private String	bookmarkStart;
	private String	bookmarkStop;
	private int		id;
	/**
	 * Page positions are floats, not page numbers. The setters take any value, and nothing here
	 * requires pageStart to be at most pageEnd.
	 */
	private float	pageEnd;
	private float	pageStart;
	private String	text;
	private String	title;
	private String	username;

	/**
	 * @return the bookId
	 */
	public String getBookId() {
		return this.bookId;
	}

	/**
	 * @return the bookmarkStart
	 */
	public String getBookmarkStart() {
		return this.bookmarkStart;
	}

	/**
	 * @return the bookmarkStop
	 */
	public String getBookmarkStop() {
		return this.bookmarkStop;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * @return the pageEnd
	 */
	public float getPageEnd() {
		return this.pageEnd;
	}

	/**
	 * @return the pageStart
	 */
	public float getPageStart() {
		return this.pageStart;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return this.text;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return this.username;
	}

	/**
	 * @param bookId
	 *            the bookId to set
	 */
	public void setBookId(final String bookId) {
		this.bookId = bookId;
	}

	/**
	 * @param bookmarkStart
	 *            the bookmarkStart to set
	 */
	public void setBookmarkStart(final String bookmarkStart) {
		this.bookmarkStart = bookmarkStart;
	}

	/**
	 * @param bookmarkStop
	 *            the bookmarkStop to set
	 */
	public void setBookmarkStop(String bookmarkStop) {
		this.bookmarkStop = bookmarkStop;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(final int id) {
		this.id = id;
	}

	/**
	 * @param pageEnd
	 *            the pageEnd to set
	 */
	public void setPageEnd(final float pageEnd) {
		this.pageEnd = pageEnd;
	}

	/**
	 * @param pageStart
	 *            the pageStart to set
	 */
	public void setPageStart(final float pageStart) {
		this.pageStart = pageStart;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(final String text) {
		this.text = text;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(final String title) {
		this.title = title;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(final String username) {
		this.username = username;
	}

}
