/*
 * Reads and writes rows of the annotation table through the shared database from DatabaseHelper.
 * Each row holds a start and end bookmark string, a float page range, a book id and the note text.
 * Reads map the selected columns by position into Annotation objects, and filterByPage then
 * narrows an already loaded list to one page without touching the database. Writes use compiled
 * statements that are closed after each run. Reading one note, editing it and deleting it each
 * also send a READER event to GoogleAnalytics first.
 */
package br.com.evridor.ereader.andr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;

public class AnnotationDao {

	public SQLiteDatabase database;

	public AnnotationDao() {
	}

	public Annotation getAnnotation(int id) {
		Annotation ret = null;

        // The analytics event is sent before the query, so it goes out even when no row matches.
        new GoogleAnalytics(Configuration.getContext()).send("READER", "NOTE_READ");

        // The id is placed in the SQL text inside quotes rather than bound, and the cursor indexes
        // 0 to 6 below follow this select order.
        Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId,  text" + " "
						+ "from annotation where id='" + id + "'", null);
		c.moveToFirst();
		// An empty cursor leaves ret null, so callers get null for an unknown id.
		if (!c.isAfterLast()) {
			ret = new Annotation();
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
	 * A null list gives null, not an empty list.
	 */
	public ArrayList<Annotation> filterByPage(List<Annotation> list, float page) {
		ArrayList<Annotation> ret = new ArrayList<Annotation>();
		if (list == null)
			ret = null;
		else
			for (int i = 0; i < list.size(); i++) {
				Annotation a = list.get(i);
				// The range is half-open: for a note spanning pages 3.0 to 5.0, page 4.9 matches
				// but page 5.0 does not.
				if (page >= a.getPageStart() && page < a.getPageEnd()) {
					ret.add(a);
				}
			}
		return ret;
	}

	/**
	 * Returns an empty list when the book has no notes; the book id is bound as a string.
	 */
	public List<Annotation> listForBook(LivroCliente livro) {
		ArrayList<Annotation> ret = new ArrayList<Annotation>();

		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select " + " id, bookmarkStart, bookmarkEnd, "
						+ "pageStart, pageEnd, " + "bookId,  text" + " "
						+ "from annotation where bookId=?",
						new String[] { String.valueOf(livro.getId()) });
		c.moveToFirst();
		while (!c.isAfterLast()) {
			Annotation e = new Annotation();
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

	public void insert(Annotation a) {
		// bindString rejects null, so a missing end bookmark is copied from the start to keep the
		// insert from failing. This changes the caller's object.
		if (a.getBookmarkStop() == null) {
			a.setBookmarkStop(a.getBookmarkStart());
		}
		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement(
						"insert into annotation (" + " bookmarkStart, "
								+ "bookmarkEnd, " + "pageStart, "
								+ "pageEnd, " + "bookId, " + " text" + " "
								+ ") values (?,?,?,?,?,?)");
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
	 * Existing notes are deleted first, so a null or empty list simply clears the book's notes.
	 */
	public void replaceForBook(String bookId, List<Annotation> annotationList) {
		deleteForBook(bookId);
		if (annotationList != null && annotationList.size() != 0)
			for (Annotation h : annotationList)
				insert(h);
	}

	public boolean deleteById(LivroCliente livro, int id) {
		new GoogleAnalytics(Configuration.getContext()).send("READER", "NOTE_DELETE");

		SQLiteStatement st = DatabaseHelper.getInstance().getDatabase()
				.compileStatement("delete from annotation where id=?");
		st.bindLong(1, id);
		st.execute();
		st.close();
		// The result is false whatever the delete did.
		return false;
	}

	public boolean deleteForBook(String bookId) {
		SQLiteStatement st = DatabaseHelper
				.getInstance()
				.getDatabase()
				.compileStatement("delete from annotation where bookId=?");
		st.bindString(1, bookId);
		st.execute();
		st.close();
		return false;
	}

	public void update(Annotation a) {
		new GoogleAnalytics(Configuration.getContext()).send("READER", "NOTE_EDIT");
		
		SQLiteStatement st = DatabaseHelper.getInstance().getDatabase()
				.compileStatement("update annotation set  text=? where id=?");
		st.bindString(1, a.getText());
		st.bindLong(2, a.getId());
		st.execute();
		st.close();
	}
}
