/*
 * Background thread that downloads the home XML and posts HomeLoadedRunnable to the UI thread. It
 * drops the result when the fragment no longer has an activity.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.widget.ListView;

import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

class LoadHomeThread extends Thread
{
	final HomeFragment fragment;
	final ListView listView;
	
	LoadHomeThread(HomeFragment fragment, ListView listView)
	{
		super();
		this.fragment = fragment;
		this.listView = listView;
	}
	
	@Override
	public void run()
	{
		try
		{
			String xml = CatalogService.fetchContent("http://store.example/conf/1.0/home_livro.xml", true);
			Activity activity = fragment.getActivity();
			if (activity == null)
			{
				return;
			}
			activity.runOnUiThread(new HomeLoadedRunnable(this, xml));
		}
		catch (IOException e)
		{
			// On an I/O failure the waiting dialog is closed directly from this worker thread.
			fragment.loadingDialog.dismiss();
		}
	}
}
