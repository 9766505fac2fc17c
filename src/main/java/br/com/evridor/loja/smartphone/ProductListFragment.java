/*
 * Shows the products of one category. Online, it opens a non-cancelable waiting alert and a
 * progress dialog, then starts LoadProductsThread to fetch from categoryUrl into products. The
 * thread hands the result to ProductsLoadedRunnable, or to LoadProductsFailedRunnable on failure;
 * each closes both dialogs. Offline, it only shows the internet alert.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;

import java.util.ArrayList;

public class ProductListFragment extends Fragment
{
	public String headerText;
	public String footerText;
	public String label;
	public String subtitle;
	/**
	 * Source URL for the product fetch; it must be set before the fragment creates its view.
	 */
	public String categoryUrl;
	public int selectedPosition;
	/**
	 * Filled by LoadProductsThread on its worker thread, then read on the UI thread by the adapter
	 * and the item click listener; null until a fetch succeeds.
	 */
	ArrayList products;
	int index = 0;
	/**
	 * Kept in a field so the runnables posted by the loader thread can dismiss it.
	 */
	AlertDialog loadingDialog;
	
	public void selectProduct(int position)
	{
		VOProduto product = (VOProduto)products.get(selectedPosition);
		ProductDetailsFragment details = new ProductDetailsFragment();
		details.productCode = product.codigo;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		
		View result = inflater.inflate(Layout.productListLayout, container, false);
		
		ImageLoader loader = new ImageLoader();
		
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
			    RelativeLayout.LayoutParams.MATCH_PARENT,
			    RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		if (!NetworkChecker.getInstance().isConnected(getActivity()))
		{
			AlertDialog.Builder builder = 
					new AlertDialog.Builder(getActivity());
				builder.setMessage("Você precisa de uma conexão com a internet");
				builder.setTitle("Internet");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);
				
				AlertDialog dialog = builder.create();
				dialog.show();
		} 
		else
		{
		
			AlertDialog.Builder loading = 
					new AlertDialog.Builder(getActivity());
				loading.setMessage("Aguarde...");
				loading.setCancelable(false);
				
				loadingDialog = loading.create();
				loadingDialog.show();
			
			ListView listView = (ListView) result.findViewById(
				Id.resultList);
			
			// A second dialog, handed to the thread; the loaded and failed runnables dismiss both
			// this one and loadingDialog.
			ProgressDialog dialog = 
				ProgressDialog.show(getActivity(), "", "Aguarde...");
		
			LoadProductsThread thread = 
				new LoadProductsThread(this, dialog, listView, loader);
		
			thread.start();
		}
		
		return result;
	}
}
