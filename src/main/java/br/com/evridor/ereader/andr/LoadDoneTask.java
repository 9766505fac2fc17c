/*
 * Runs on the UI thread once a shelf load ends and has the shelf screen set up its grid.
 */
package br.com.evridor.ereader.andr;

class LoadDoneTask implements Runnable {

	final ShelfLoadThread loader;
	
	LoadDoneTask(ShelfLoadThread loader) {
	  this.loader = loader;
	}

	@Override
	public void run() {
		//Setup the adapter
		loader.shelfActivity.setupSubgroups();		
	}
}
