/*
 * Shows store search results. onCreate builds a tiled header, shows a wait dialog and starts
 * StoreSearchThread with the intent extras, that dialog, an image loader and the result list.
 * showSubGroups shows the items list in a ShelfFragment2 in the fragment container.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.image.ImageLoader;

import java.util.ArrayList;

public class LojaBusca extends GrupoOpen {

	/**
	 * None of these lists is assigned in this class; items is the one showSubGroups passes to the
	 * fragment.
	 */
	ArrayList items;
	ArrayList books;
	ArrayList groups;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      Bundle extras = getIntent().getExtras();

      setContentView(R.layout.loja_busca);
      ListView list = (ListView) findViewById(R.id.list);
      
      RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.top);

	  // The header background repeats the epeat bitmap in both directions instead of stretching
	  // it.
	  Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.epeat);  
	  BitmapDrawable drawable = new BitmapDrawable(bitmap);  
	  drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT); 
	  
	  LinearLayout loja_layout = new LinearLayout(this);
	
		menuLayout.setBackgroundDrawable(drawable);

     	ImageLoader imageLoader = new ImageLoader();
	      	
		ProgressDialog progress = ProgressDialog.show(this, "", "Aguarde...");
		// The search runs on its own thread, so onCreate returns without waiting for results.
		StoreSearchThread search = new StoreSearchThread(this, extras, progress, imageLoader, list);
		search.start();
    
		list.setOnItemClickListener(new SearchItemClickListener(this));

    }
	
	/**
	 * items should be filled before this call, because the fragment gets that same list, with no
	 * fixed rows. replace() removes any fragment already in R.id.fragment and adds this one under
	 * the tag SubGrupos.
	 */
	public void showSubGroups()
	{
	      subgroupFragment = new ShelfFragment2();
	      subgroupFragment.fixedRows = 0;
	      subgroupFragment.shelfItems = items;
	      android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	      ft.replace(R.id.fragment, subgroupFragment, "SubGrupos");
	      ft.commit();

	}
	 
}
