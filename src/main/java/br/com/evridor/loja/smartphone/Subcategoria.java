/*
 * Subcategory screen: takes a category index from the position extra, looks that category up in
 * AppHelper.categories and lists its subMenu through CategoryAdapter, with the category name as
 * title. The root layout gets a tiled background built from a drawable, the back button gets
 * CloseClickListener, and row taps go to SubcategoryItemClickListener with the same index.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.util.AppHelper;

import java.util.ArrayList;

public class Subcategoria extends Activity {
	ProductCarousel dataSource;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The index must lie within AppHelper.categories, which must already be filled, or the get
		// calls below throw.
		int index = (int) getIntent().getExtras().getInt("position");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.subcategoriaLayout);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout rootView=(RelativeLayout)findViewById(R.id.rootLayout);
		Bitmap bitmap=BitmapFactory.decodeResource( getResources(), R.drawable.tileBackground);
		BitmapDrawable drawable=new BitmapDrawable(bitmap);
		
		// REPEAT on both axes tiles the bitmap across the whole layout instead of stretching it.
		drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		LinearLayout innerLayout = new LinearLayout(this);
		rootView.setBackgroundDrawable(drawable);

		ImageView backButton = (ImageView) findViewById(R.id.backButton);
		backButton.setOnClickListener(new CloseClickListener(this));

		
		ListView listView = (ListView) findViewById(R.id.resultList);
		listView.setOnItemClickListener(new SubcategoryItemClickListener(this, index));

		// Passed straight to the adapter, so every subMenu entry must be a VOCategoria.
		ArrayList subcats = AppHelper.categories.get(index).subMenu;

		CategoryAdapter sccatAdapter = new CategoryAdapter(this, subcats);
		listView.setAdapter(sccatAdapter);
		TextView categoryTitle=(TextView)findViewById(R.id.categoryTitle);
		
		categoryTitle.setText(AppHelper.categories.get(index).nome);
	}
}
