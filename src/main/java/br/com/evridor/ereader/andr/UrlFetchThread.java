package br.com.evridor.ereader.andr;

import android.util.Log;

import java.io.IOException;

import br.com.evridor.loja.feed.CatalogService;

/** Downloads the content of the given url in the background */
class UrlFetchThread extends Thread {

	final GrupoOpenTabletLevel2 activity;

	//The selected context url path
	final String url;

	/**
	 * url is the path chosen in the activity and is fetched as given, with no checks.
	 */
	UrlFetchThread(GrupoOpenTabletLevel2 activity,String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {

		String xmlFeed = null;

		try {    


			//Download the content
			Log.i("URL",url + "");

			// Runs off the main thread. On IOException nothing is posted, so the screen keeps its
			// current list.
			xmlFeed = CatalogService.fetchContent(url, true);  

			//Parse all the books, put the books on the screen
			activity.runOnUiThread(new ProductListLoader(this, xmlFeed));

		} catch (IOException e) {

		}
	}
}
