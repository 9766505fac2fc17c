/*
 * Reads and writes highlight rows in the shared database from DatabaseHelper. Each row has start
 * and end bookmark strings, a float page range, a book id and text. Highlights can be fetched by
 * id, found at a page by a database query, or filtered from a loaded list. Rows can be inserted,
 * replaced per book, edited or deleted, each write using a compiled statement closed after it
 * runs. Inserting and deleting by id also send a READER event to GoogleAnalytics.
 */
package br.com.evridor.ereader.andr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.evridor.ereader.andr.entity.Highlight;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class HighlightDao {

	public SQLiteDatabase database;

	public HighlightDao() {
	}

	public Highlight getHighlight(int id) {
		Highlight ret = null;

		// The id is concatenated into the SQL, and an empty cursor leaves ret null.
		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId,  text" + " "
						+ "from highlight where id=" + id, null);
		c.moveToFirst();
		if (!c.isAfterLast()) {
			ret = new Highlight();
			ret.setId(c.getInt(0));
			ret.setBookmarkStart(c.getString(1));
			ret.setBookmarkStop(c.getString(2));
			ret.setPageStart(c.getFloat(3));
			ret.setPageEnd(c.getFloat(4));
			ret.setBookId(c.getString(5));
			ret.setText(c.getString(6));

		}
		c.close();
		return ret;
	}

	/**
	 * The page is written into the SQL as Java's decimal text, and the range is inclusive at both
	 * ends: for a highlight spanning 12.0 to 13.0, pages 12.0, 12.5 and 13.0 all match. With
	 * several matches, only the first row the cursor returns is used, and the query sets no order.
	 */
	public Highlight getHighlightAtPage(LivroCliente livro, double page) {
		Highlight ret = null;

		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId,  text" + " "
						+ "from highlight where bookId=?"
						+ " and "+ page + " >= pageStart and "+ page + "  <= pageEnd"
						, new String[] { String.valueOf(livro.getId()) });
		c.moveToFirst();
		if (!c.isAfterLast()) {
			ret = new Highlight();
			ret.setId(c.getInt(0));
			ret.setBookmarkStart(c.getString(1));
			ret.setBookmarkStop(c.getString(2));
			ret.setPageStart(c.getFloat(3));
			ret.setPageEnd(c.getFloat(4));
			ret.setBookId(c.getString(5));
			ret.setText(c.getString(6));

		}
		c.close();
		return ret;
	}

	/**
	 * A null list yields null. The range is half-open, unlike getHighlightAtPage: for 12.0 to
	 * 13.0, page 13.0 is excluded here.
	 */
	public ArrayList<Highlight> filterByPage(List<Highlight> list, double page) {
		ArrayList<Highlight> ret = new ArrayList<Highlight>();
		if (list == null)
			ret = null;
		else
			for (int i = 0; i < list.size(); i++) {
				Highlight h = list.get(i);
				if (page >= h.getPageStart() && page < h.getPageEnd()) {
					ret.add(h);
				}
			}
		return ret;
	}

	public List<Highlight> listForBook(LivroCliente livro) {
		ArrayList<Highlight> ret = new ArrayList<Highlight>();

		// The book id is bound as a string; an empty result gives an empty list.
		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId,  text" + " "
						+ "from highlight where bookId=?",
						new String[] { String.valueOf(livro.getId()) });
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Highlight e = new Highlight();
			e.setId(c.getInt(0));
			e.setBookmarkStart(c.getString(1));
			e.setBookmarkStop(c.getString(2));
			e.setPageStart(c.getFloat(3));
			e.setPageEnd(c.getFloat(4));
			e.setBookId(c.getString(5));
			e.setText(c.getString(6));

			ret.add(e);
			c.moveToNext();
		}
		c.close();
		return ret;
	}

	public void insert(Highlight a) {

		// The event carries a fixed label and the end page as text, for example "7.5".
		new GoogleAnalytics(Configuration.getContext()).send("READER", "MARKER_ADD", "Verde", Float.toString(a.getPageEnd()));

		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement(
						"insert into highlight (" + " bookmarkStart, "
								+ "bookmarkEnd, " + "pageStart, "
								+ "pageEnd, " + "bookId, "
								+ "text" + " "
								+ ") values (?,?,?,?,?,?)");
		// There is no end-bookmark fallback here as in the other DAOs, and bindString rejects
		// null, so bookmarkStop must be set before calling.
		st.bindString(1, a.getBookmarkStart());
		st.bindString(2, a.getBookmarkStop());
		st.bindDouble(3, a.getPageStart());
		st.bindDouble(4, a.getPageEnd());
		st.bindString(5, a.getBookId());
		st.bindString(6, a.getText());
		st.executeInsert();
		st.close();
	}

	/**
	 * Existing highlights go first; the list must be non-null, since the loop reads it without a
	 * check.
	 */
	public void replaceForBook(String bookId, List<Highlight> highlightList) {
		deleteForBook(bookId);
		for (Highlight h : highlightList)
			insert(h);
	}

	public boolean deleteById(LivroCliente livro, int id) {
		new GoogleAnalytics(Configuration.getContext()).send("READER", "MARKER_DELETE");

		SQLiteStatement st = DatabaseHelper.getInstance().getDatabase()
				.compileStatement("delete from highlight where id=?");
		st.bindLong(1, id);
		st.execute();
		st.close();
		// Always returns false whatever the delete did.
		return false;
	}

	public boolean deleteForBook(String bookId) {
		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement("delete from highlight where bookId=?");
		st.bindString(1, bookId);
		st.execute();
		st.close();
		return false;
	}

	/**
	 * Only the text changes, and no analytics event is sent for it.
	 */
	public void update(Highlight a) {
		SQLiteStatement st = DatabaseHelper.getInstance().getDatabase()
				.compileStatement("update highlight set text=? where id=?");
		st.bindString(1, a.getText());
		st.bindLong(2, a.getId());
		st.execute();
		st.close();
	}
}
