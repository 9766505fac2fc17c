package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Base fragment of the store shelves.
 */
public class BaseShelfFragment extends Fragment implements ShelfClickListener {
	
	boolean loaded;
	int rows, columns;
	
	CartHost store;
	
	View rootView;
	
	/**
	 * This matches CartHost.buildLayoutJson, except that the first object also carries a fixed
	 * imgL of 300.
	 */
	public String buildShelfJson(View pageView, String tag, String tag2, int portraitCols, int portraitRows, int landscapeCols, int landscapeRows)
	{
		HashMap<String, String> screenLayoutMap = new HashMap<String, String>();
		screenLayoutMap.put("numberOfRows", portraitCols+"");
		screenLayoutMap.put("minIconHCount", portraitRows+"");
		
		HashMap<String, HashMap<String, String>> layoutMap = new HashMap<String, HashMap<String, String>>(); 
		layoutMap.put(pageView.getWidth() + "x" + pageView.getHeight() , screenLayoutMap);
		
		String layoutJson = "{" +
				"\"" + tag + "\":{" +
				"\"imgL\":300," +
				"\"minIconHCount\":" + portraitRows + "," +
				"\"numberOfRows\":" + portraitCols + "" +
				"}," +
				"\"" + tag2 + "\":{" +
				"\"minIconHCount\":" + landscapeCols + "," +
				"\"numberOfRows\":" + landscapeRows + "" +
				"}" +
				"}";
		
		return layoutJson;
	}
	
	/**
	 * Used to refresh the data within the shelf.
	 */
	public void refresh()
	{
		// This runs the same load-then-ready cycle as reload.
		this.reload();
	}
	
	/**
	 * Used to fetch the data to be displayed in the shelf. Must be called before reloading data.
	 */
	public void onLoad()
	{
		
	}
	
	/**
	 * Used to fetch the data to be displayed in the shelf.
	 */
	public void reload()
	{
		// onLoad must finish fetching before onReady renders. Both run on the calling thread, in
		// this order.
		this.onLoad();
		this.onReady();
	}
	
	/**
	 * Actions to be executed after the data has been fetched from Onload, such as renderizing the shelf.
	 */
	public void onReady()
	{
	}
	
	public void onHide()
	{
		
	}
	
	@Override
	public void clicked(String fileName)
	{
		// store must be set before any click arrives here.
		this.store.onItemClicked(fileName);
	}
	
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		final View view = inflater.inflate(R.layout.lojaestante, container, false);
		// setLayerType exists only from API 11, hence the check. The view is then drawn with a
		// software layer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// The inflated view is kept for subclasses.
		rootView = view;
		return view;
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
}
