/*
 * Keeps a queue of downloads in the download table of the shared database. enqueue inserts a row
 * and then starts DownloadService. The list methods read rows back as VODownload objects, either
 * filtered by a status number or all rows. updateStatus and deleteForBook match rows by book id
 * rather than row id, so they act on every row for that book, and clear empties the table.
 */
package br.com.evridor.ereader.andr.dao;

import android.content.Intent;
import android.database.Cursor;

import br.com.evridor.ereader.andr.download.DownloadService;
import br.com.evridor.ereader.andr.entity.VODownload;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {


	public List<VODownload> listByStatus(int status) {
		ArrayList<VODownload> ret = new ArrayList<VODownload>();
		// The status number is placed in the SQL text; columns 0 to 7 are read by position below.
		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select  id , " 
						+ "url,  status, "
						+ "suportResume,type,filename,"
						+ "bookId ,"
						+ "username "
						+ "from download "
						+ "where status=" + status  
						, null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			VODownload d = new VODownload();
			d.setId(c.getInt(0));
			d.setUrl(c.getString(1));
			d.setStatus(c.getInt(2));
			d.setSuportResume(c.getInt(3));
			d.setType(c.getString(4));
			d.setFilename(c.getString(5));
			d.setBookId(c.getString(6));
			d.setUsername(c.getString(7));
			ret.add(d);
			c.moveToNext();
		}
		c.close();
		return ret;
	}
	
	
	public void clear() {
		DatabaseHelper.getInstance().getDatabase()
		.execSQL("delete from download");
	}
	/**
	 * The new status is written into the SQL text, while the book id is bound; every row with that
	 * book id gets the same status.
	 */
	public void updateStatus(VODownload download) {
    	String sql = "update  download set " +
    			" status" + "=" + download.getStatus() +
    			" where bookId=?";
		DatabaseHelper.getInstance().getDatabase()
				.execSQL(sql, new Object[] { String.valueOf(download.getBookId()) });
	}

	public void enqueue(String url,
			int status,
			int suportResume,
			String type,
			String filename,
			String bookId,
			String username
			) {
		// text values are stored as text, a null value as "null"
		DatabaseHelper
		.getInstance()
		.getDatabase()
		.execSQL("insert into download ( " 
				+ " url, "
				+ " status, "
				+ "suportResume,"
				+ "type,"
				+ "filename, "
				+ "bookId,"
				+ "username  "
				+ ") values (?,?,?,?,?,?,?)",
				new Object[] {
						String.valueOf(url),
						status,
						suportResume,
						String.valueOf(type),
						String.valueOf(filename),
						String.valueOf(bookId),
						String.valueOf(username) });
				
		
		// The service start follows the insert, so the new row is already in the table when the
		// service is asked to run.
		Intent intent = new Intent(Configuration.getContext(), DownloadService.class);
		Configuration.getContext().startService( intent );
		
	}

	/**
	 * Unlike listByStatus, this select omits username, so that field is left unset on the returned
	 * objects.
	 */
	public List<VODownload> listAll() {
		ArrayList<VODownload> ret = new ArrayList<VODownload>();
		Cursor c = DatabaseHelper.getInstance().getDatabase()
				.rawQuery("select  id , " 
						+ "url,  status, "
						+ "suportResume,type,filename,"
						+ "bookId  "
						+ "from download " 
						, null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			VODownload d = new VODownload();
			d.setId(c.getInt(0));
			d.setUrl(c.getString(1));
			d.setStatus(c.getInt(2));
			d.setSuportResume(c.getInt(3));
			d.setType(c.getString(4));
			d.setFilename(c.getString(5));
			d.setBookId(c.getString(6));
			ret.add(d);
			c.moveToNext();
		}
		c.close();
		return ret;
	}
	
	/**
	 * Removes all queued rows for the download's book id, which String.valueOf turns to "null" if
	 * absent.
	 */
	public void deleteForBook(VODownload download) {
		DatabaseHelper.getInstance().getDatabase()
		.execSQL("delete from download where bookId=?",
				new Object[] { String.valueOf(download.getBookId()) });
	}
	
	

}
