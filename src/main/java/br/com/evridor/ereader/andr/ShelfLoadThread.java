/*
 * Loads the shelf's books off the UI thread and then queues a task on the UI thread that sets up
 * the grid.
 */
package br.com.evridor.ereader.andr;

import java.util.ArrayList;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

class ShelfLoadThread extends Thread {

	/**
	 * "LIBRARY" loads the group's downloaded books and "ARCHIVE" its pending ones. Any other kind
	 * leaves books unchanged but still sets up the grid.
	 */
	final String kind;
	final GrupoOpenShelf shelfActivity;
	
	ShelfLoadThread(GrupoOpenShelf shelf, String kind) {
		this.shelfActivity = shelf;
		this.kind = kind;
	}

	@Override
	public void run() {

		//Library books
		if(kind.equals("LIBRARY"))
			shelfActivity.books = (ArrayList) DatabaseHelper.getInstance().bookDao.getDownloadedBooksInGroup(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), shelfActivity.groupCode);	

		
		//Archived books
		if(kind.equals("ARCHIVE"))
			shelfActivity.books = (ArrayList) DatabaseHelper.getInstance().bookDao.getPendingBooksInGroup(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), shelfActivity.groupCode);
		
        //Queue this action in UI Thread
        shelfActivity.runOnUiThread(new LoadDoneTask(this));

	}
}
