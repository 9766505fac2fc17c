/*
 * Product listing screen for one area: onCreate reads the L, MV, PV and GERAL values and the area
 * name from the intent extras, inserts a header above the results list and, when online, starts
 * ProductListLoadThread. Without a connection it only shows an alert and starts no load. The
 * loading dialog is kept in a field rather than a local, so it stays reachable outside onCreate
 * while the thread runs.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.SaraivaListView;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;

import java.util.ArrayList;

public class ListaProdutos extends FragmentActivity{
	/**
	 * areaName comes from the AREA extra and becomes the header title.
	 */
	public String areaName, title;
	public  int sortMode;
	ArrayList productList, subList;
	int currentPage = 0;
	AlertDialog loadingDialog;
 
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.productListLayout);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(
				R.layout.listHeaderLayout, null, false);
        ImageLoader loader=new ImageLoader();
        SaraivaListView resultsList= (SaraivaListView) findViewById(R.id.resultList);
      
          
        // The intent must carry extras, or bundle2 is null and every read below throws.
        Bundle bundle2=getIntent().getExtras();
        String l, mv, pv, geral;
        l=bundle2.getString("L");
        mv=bundle2.getString("MV");
        pv=bundle2.getString("PV");
        geral=bundle2.getString("GERAL");
        areaName=bundle2.getString("AREA");
        // The header is added at index 0 of the list's parent, so it sits above the list as a
        // sibling instead of scrolling with the rows.
        LayoutParams headerLayoutParams=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        ((ViewGroup) resultsList.getParent()).addView(headerView, 0, headerLayoutParams);
        
        
        ImageView loadingIcon=(ImageView)headerView.findViewById(R.id.loadingIcon);
        
        ImageView searchIcon=(ImageView)headerView.findViewById(R.id.searchIcon);
        
        
        ImageView backIcon=(ImageView)headerView.findViewById(R.id.backIcon);
        
        TextView areaTitle=(TextView)headerView.findViewById(R.id.areaTitle);
        

		
        
		// In the offline branch the title stays unset and the loading icon is left as inflated.
		if (!NetworkChecker.getInstance().isOnline(this)) {
			AlertDialog.Builder alertBuilder=new AlertDialog.Builder(this);
			alertBuilder.setMessage("Você precisa de uma conexão com a internet");
			alertBuilder.setTitle("Internet");
			alertBuilder.setPositiveButton("OK", null);
			alertBuilder.setCancelable(true);
			AlertDialog alertDialog=alertBuilder.create();
			alertDialog.show();

		} else {
			areaTitle.setText(areaName);
			AlertDialog.Builder alertBuilder=new AlertDialog.Builder(this);
			alertBuilder.setMessage("Aguarde...");
			// Not cancelable, so the user cannot dismiss it with back while the load runs.
			alertBuilder.setCancelable(false);
			loadingDialog=alertBuilder.create();
			loadingDialog.show();
			// The thread gets this activity, the L value, the list to fill and the image loader.
			ProductListLoadThread loadThread=new ProductListLoadThread(this, l, resultsList, loader);
			loadThread.start();
			
			// The header's loading icon is made visible only once a load has started.
			loadingIcon.setVisibility(View.VISIBLE);
			
		}
      
}
}
