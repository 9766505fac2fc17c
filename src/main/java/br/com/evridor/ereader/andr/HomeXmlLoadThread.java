package br.com.evridor.ereader.andr;

import java.io.IOException;

import br.com.evridor.loja.feed.CatalogService;

/** Downloads the store home XML feed in the background */
class HomeXmlLoadThread extends Thread {

	final GrupoOpenTabletLevel1 activity;

	HomeXmlLoadThread(GrupoOpenTabletLevel1 activity) {
		this.activity = activity;
	}

	/**
	 * The download runs on this thread because network access is not allowed on the main thread.
	 */
	@Override
	public void run() {

		String xmlFeed = null;

		// On IOException nothing is posted to the UI thread, so the categories never appear.
		try {    

			//Download the feed
			xmlFeed = CatalogService.fetchContent("http://store.example/conf/1.0/home_livro.xml", true);  

			//Parse the categories, put them on the screen
			activity.runOnUiThread(new CategoryParseTask(this, xmlFeed));

		} catch (IOException e) {

		}
	}
}
