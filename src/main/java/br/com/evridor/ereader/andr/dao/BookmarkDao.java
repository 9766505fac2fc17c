/*
 * Stores and removes bookmark rows for a book in the shared database from DatabaseHelper. Each row
 * holds start and end bookmark strings, a float page range and a book id. listForBook loads them,
 * and hasBookmarkAt checks the loaded list in memory. deleteAtPage removes by page, and
 * replaceForBook swaps the whole set for a book. Only deleteAtPage sends an analytics event.
 */
package br.com.evridor.ereader.andr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.evridor.ereader.andr.entity.Bookmark;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDao {

	public SQLiteDatabase database;

	public BookmarkDao() {
	}

	public List<Bookmark> listForBook(LivroCliente livro) {
		ArrayList<Bookmark> ret = new ArrayList<Bookmark>();

		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId" + " "
						+ "from bookmark where bookId=?",
						new String[] { String.valueOf(livro.getId()) });
		// Rows map by position to the select list; an empty result gives an empty list.
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Bookmark b = new Bookmark();
			b.setId(c.getInt(0));
			b.setBookmarkStart(c.getString(1));
			b.setBookmarkStop(c.getString(2));
			b.setPageStart(c.getFloat(3));
			b.setPageEnd(c.getFloat(4));
			b.setBookId(c.getString(5));
			ret.add(b);
			c.moveToNext();
		}
		c.close();
		return ret;
	}

	public void insert(Bookmark a) {
		// bindString rejects null, so a missing end bookmark takes the start value, and the passed
		// object is changed.
		if (a.getBookmarkStop() == null) {
			a.setBookmarkStop(a.getBookmarkStart());
		}
		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement(
						"insert into bookmark (" + " bookmarkStart, "
								+ "bookmarkEnd, " + "pageStart, "
								+ "pageEnd, " + "bookId" + " "
								+ ") values (?,?,?,?,?)");
		st.bindString(1, a.getBookmarkStart());
		st.bindString(2, a.getBookmarkStop());
		st.bindDouble(3, a.getPageStart());
		st.bindDouble(4, a.getPageEnd());
		st.bindString(5, a.getBookId());
		st.executeInsert();
		st.close();
	}

	public void replaceForBook(String bookId, List<Bookmark> bookmarkList) {
		// The delete runs before the null and empty check, so a null or empty list leaves the book
		// with no bookmarks.
		deleteForBook(bookId);
		if (bookmarkList != null && bookmarkList.size() != 0) {
			for (Bookmark a : bookmarkList) {
				insert(a);
			}
		}
	}

	public boolean deleteAtPage(LivroCliente livro, float pageStart) {
		new GoogleAnalytics(Configuration.getContext()).send("READER", "BOOKMARK_DELETE");

		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement(
						"delete from bookmark where "
								+ "bookId=? and pageStart<=? and pageEnd>?");
		st.bindString(1, livro.getId());
		st.bindDouble(2, pageStart);
		st.bindDouble(3, pageStart);
		st.execute();
		st.close();
		return false;
	}

	public boolean deleteForBook(String bookId) {
		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement("delete from bookmark where bookId=?");
		st.bindString(1, bookId);
		st.execute();
		st.close();
		return false;
	}

	/**
	 * Unlike deleteAtPage, both ends are inclusive here, so for a bookmark spanning 4.0 to 5.0,
	 * page 5.0 returns true. A null list returns false.
	 */
	public boolean hasBookmarkAt(List<Bookmark> list, float page) {

		if (list == null)
			return false;

		for (int i = 0; i < list.size(); i++) {
			Bookmark bookmark = list.get(i);
			if (page >= bookmark.getPageStart() && page <= bookmark.getPageEnd())
				return true;
		}

		return false;
	}

}
