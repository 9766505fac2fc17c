/*
 * Builds the product detail view for productCode and opens a progress dialog at once. Online, it
 * starts LoadProductDetailsThread with the cart button, root view, image loader and dialog;
 * ProductDetailsLoadedRunnable later fills the view and closes the dialog. Offline, it closes the
 * dialog and shows the internet alert. Either way the view is returned unfilled.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;

public class ProductDetailsFragment extends Fragment
{
	/**
	 * Read by LoadProductDetailsThread as the search key, so it must be set before the fragment
	 * creates its view.
	 */
	public String productCode;
	public MainNavigator listener;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		
		View result = inflater.inflate(Layout.productDetailsLayout, container, false);
		
		ImageLoader loader = new ImageLoader();
		
		// ProgressDialog.show already puts the dialog on screen, so it is visible before the
		// connection check.
		ProgressDialog dialog = 
			ProgressDialog.show(getActivity(), "", "Aguarde...");
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
			    RelativeLayout.LayoutParams.MATCH_PARENT,
			    RelativeLayout.LayoutParams.WRAP_CONTENT);

		if (!NetworkChecker.getInstance().isConnected(getActivity()))
		{
			// nothing will be loaded, so the progress dialog must not stay on screen
			dialog.dismiss();
			
			AlertDialog.Builder builder = 
					new AlertDialog.Builder(getActivity());
				builder.setMessage("Você precisa de uma conexão com a internet");
				builder.setTitle("Internet");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);
				
				AlertDialog alert = builder.create();
				alert.show();
			
		}
		else
		{
			ImageButton cartButton = (ImageButton)result.findViewById(
				Id.cartButton);

			dialog.show();
		
			LoadProductDetailsThread thread = 
				new LoadProductDetailsThread(this, cartButton, result, loader, dialog);
		
			// The thread holds this fragment, and its result is posted through getActivity, so the
			// fragment must still be attached when the search ends.
			thread.start();
		}
		
		return result;
	}
}
