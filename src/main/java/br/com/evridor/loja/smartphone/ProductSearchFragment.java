/*
 * Searches products for one store and lists them. onCreateView inflates the search layout and,
 * when online, wires the field to SearchActionListener, which stores the query, opens a wait
 * dialog and starts SearchThread. onAttach reruns a stored query through LoadProductsThread2. Both
 * threads post runnables that call showResults on the UI thread, and showResults binds the list.
 * The query, store code, list view, root view and progress dialog are fields shared with these
 * helpers.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;

import java.util.ArrayList;

public class ProductSearchFragment extends Fragment{
	String query;
	View rootView;
	/**
	 * Store code passed to every product search; the threads and runnables read it from this
	 * field.
	 */
	String storeCode = "031905";
	ListView listView;
	ArrayList products;
	AlertDialog.Builder dialogBuilder;
	AlertDialog alertDialog;
	/**
	 * Created only by SearchActionListener; dismissed by showResults, or by SearchThread on
	 * IOException.
	 */
	AlertDialog progressDialog;


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(Layout.search,container,false);
		final ListView resultList = (ListView)v.findViewById(Id.resultList);

		final EditText searchField = (EditText)v.findViewById(Id.searchField);
		TextView statusText = (TextView)v.findViewById(Id.statusText);
		final LinearLayout statusLayout = (LinearLayout) v.findViewById(Id.statusLayout);
        statusLayout.setVisibility(View.GONE);
		searchField.clearFocus();

		rootView = v;

		// With no connection only an alert is shown and the field gets no action listener, so no
		// search can start from this view.
		if(!NetworkChecker.getInstance().isConnected(getActivity())){
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

			alertDialogBuilder.setMessage("Você precisa de uma conexão com a internet");

			// set title
			alertDialogBuilder.setTitle("Internet");

			alertDialogBuilder.setPositiveButton("OK", null);
			// Mostra a tela
			alertDialogBuilder.setCancelable(true);
			alertDialogBuilder.create().show();
		}else{

			searchField.setOnEditorActionListener(new SearchActionListener(this));


			listView = (ListView)v.findViewById(Id.resultList);


			//Quando recebe foco barra pesquisa e teclado
			if(query != null && query.length() > 0){
				// A non-empty query means onAttach has already started reloading results, so the
				// keyboard is kept hidden.
				InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}else{
				// Fresh screen: focus the field and show the keyboard after 200 ms.
				new Handler().postDelayed(new FocusKeyboardRunnable(this, searchField), 200);
			}
		}

		return v;
	}
	
	
	/**
	 * Runs on the UI thread from LoadProductsRunnable or SearchResultRunnable. The adapter and
	 * click listener get the same list so that row positions map to products.
	 */
	public void showResults(ArrayList list, String query, String storeCode){
		// Posted by a search thread; the fragment may have been detached since.
		if (getActivity() == null)
			return;

		ImageLoader imageLoader =new ImageLoader();

		// Null when the results come from an onAttach reload that no typed search preceded.
		if(progressDialog != null){
			progressDialog.dismiss();
		}

		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// rootView is set in onCreateView, so this needs the view to have been created.
		imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		//colocando a listadapter na lista

		ProductAdapter productAdapter = new ProductAdapter(getActivity(),list, imageLoader);

		listView.setAdapter(productAdapter);
		listView.setOnItemClickListener(new ProductClickListener3(this, list));

	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		// Runs before onCreateView. A query kept on this instance from an earlier search starts a
		// background reload; a null or empty query starts nothing.
		if(query != null && query.length() > 0){
			LoadProductsThread2 loadProducts = new LoadProductsThread2(this);
			loadProducts.start();
		}

	}

}
