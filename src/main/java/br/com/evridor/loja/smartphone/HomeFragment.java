/*
 * Builds the home screen: a list whose header holds a banner slot. Online, it shows a
 * non-cancelable waiting dialog, starts LoadHomeThread to fetch and fill the category list, wires
 * row taps and places a BannerFragment in the header. Offline, it only shows the internet alert
 * and nothing is loaded.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;
import br.com.evridor.loja.feed.NetworkChecker;
import com.analytics.events.Analytics;

public class HomeFragment extends Fragment
{				
	/**
	 * Set to the host activity by HomeItemClickListener just before it pushes a category screen.
	 */
	MainNavigator listener;
	public String url;
	WebView webView;
	AlertDialog loadingDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle state)
	{
		View result = inflater.inflate(Layout.homeLayout, container, false);
		
		ListView listView = (ListView) result.findViewById(Id.resultList);
		
		View headerView = inflater.inflate(Layout.homeHeaderLayout, null, false);
		
		// The home header takes list position 0; HomeLoadedRunnable adds the category header and
		// rows after it.
		listView.addHeaderView(headerView);
		
		Analytics.logEvent("LOJA_SMARTPHONE");
		
		if (!NetworkChecker.getInstance().isConnected(getActivity()))
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("Você precisa de uma conexão com a internet");
			builder.setTitle("Internet");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);			
						
			builder.create().show();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage("Aguarde...");
			builder.setCancelable(false);
			
			// Kept in a field so LoadHomeThread or HomeLoadedRunnable can close it once loading
			// ends or fails.
			loadingDialog = builder.create();
			loadingDialog.show();
			
			if (NetworkChecker.getInstance().isConnected(getActivity()))
				new LoadHomeThread(this, listView).start();
			
			// Installed before the rows exist; taps only take effect after HomeLoadedRunnable sets
			// the adapter.
			listView.setOnItemClickListener(new HomeItemClickListener(this));
			
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT); 
			
			RelativeLayout bannerContainer = (RelativeLayout)headerView.findViewById(Id.bannerContainer);
			
			BannerFragment fragment = new BannerFragment();
			fragment.url = "http://store.example/show_top_livro";
			
			FragmentManager fm = getActivity().getSupportFragmentManager();
			
		    FragmentTransaction ft = fm.beginTransaction();
		    
		    // The banner goes into the header's bannerContainer under the tag "HSV"; commit only
		    // schedules the transaction, so it runs later on the main thread.
		    ft.add(Id.bannerContainer, fragment, "HSV");
		    
		    ft.commit();
		}
		
		return result;
	}
}
