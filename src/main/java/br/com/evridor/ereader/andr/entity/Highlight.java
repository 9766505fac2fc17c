package br.com.evridor.ereader.andr.entity;

/**
 * A highlighted range of a book, found both by bookmark strings and by float page positions. id
 * and the page fields are 0 until set.
 */
public class Highlight{

	/**
	 * Highlight kind codes from 0 to 3, with 0 for none. They are plain ints, so renumbering one
	 * changes the meaning of any code already stored or passed around.
	 */
	public static final int RMHighlightNone = 0;
	public static final int RMHighlightSelection = 1;
	public static final int RMHighlightFocus = 2;
	public static final int RMHighlightAnnotation = 3;

	/** Identifier for this highlight. */
	private int id;
	/** Title for this highlight. */
	private String title;
	/** Text string associated with this highlight. */
	private String text;
	/** Bookmark where the highlight starts. */
	private String bookmarkStart;
	/** Bookmark where the highlight ends. */
	private String bookmarkStop;
	/** Starting page location in the book. */
	private float pageStart;
	/** Ending page location in the book. */
	private float pageEnd;
	/** The identifier for the book this highlight belongs to. */
	private String bookId;	
	private String username;

	public String getBookId() {
		return bookId;
	}

	public String getBookmarkStart() {
		return bookmarkStart;
	}

	public String getBookmarkStop() {
		return bookmarkStop;
	}

	public int getId() {
		return id;
	}

	public float getPageEnd() {
		return pageEnd;
	}

	public float getPageStart() {
		return pageStart;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public void setBookmarkStart(String bookmarkStart) {
		this.bookmarkStart = bookmarkStart;
	}

	public void setBookmarkStop(String bookmarkStop) {
		this.bookmarkStop = bookmarkStop;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPageEnd(float pageEnd) {
		this.pageEnd = pageEnd;
	}

	public void setPageStart(float pageStart) {
		this.pageStart = pageStart;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
