/*
 * Shows the html field in a WebView, wrapped in a minimal page with a small font, with built-in
 * zoom controls and a wide viewport.
 */
package br.com.evridor.loja.smartphone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

public class ProductDescriptionFragment extends Fragment
{
	/**
	 * Must be set before the view is created; it is pasted into the page as is, so null shows as
	 * the text null.
	 */
	public String html;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		
		View result = inflater.inflate(Layout.productDescriptionLayout, container, false);
	
		WebView detailsView = (WebView)result.findViewById(Id.detailsView);
		
		WebSettings wSettings = detailsView.getSettings();
		wSettings.setBuiltInZoomControls(true);
	
	String s = "<html><head><meta http-equiv='content-type' content='text/html;charset='utf-8' /></head> <body><font size='2'>" + 
		html + "</font></body></html>";
		
		// The MIME type names UTF-8 and the last argument tells loadData the same encoding.
		detailsView.loadData(s, "text/html; charset=UTF-8", "utf-8"); 
		
		detailsView.getSettings().setUseWideViewPort(true);
		detailsView.setInitialScale(1);
		
		return result;
	}
}
