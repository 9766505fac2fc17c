/*
 * Shows the shopping cart held in the Basket singleton. onCreate shows a non-cancelable loading
 * dialog, starts CartLoaderThread to fill the list, prints the basket total and wires the back,
 * item-click and checkout listeners. A CartTotalsReceiver is registered for local basketChanged
 * broadcasts in onCreate and unregistered in onDestroy, which ties its registration to the
 * activity's lifetime.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.ereader.andr.image.ImageLoader;

import com.facebook.AppEventsLogger;

import java.util.ArrayList;

public class LojaCarrinho extends Activity {
	ImageLoader cart;
	CartItemAdapter cartLoader;
	AlertDialog.Builder dialogBuilder;
	AlertDialog loadingDialog;

	private boolean initialized = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cart = new ImageLoader();

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loja_carrinho);

		RelativeLayout menuLayout = (RelativeLayout) findViewById(R.id.top);


		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.epeat);  
		  BitmapDrawable drawable = new BitmapDrawable(bitmap);  
		  drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT); 
		  
		  LinearLayout loja_layout = new LinearLayout(this);
		
			menuLayout.setBackgroundDrawable(drawable);

		ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new CloseCartClickListener(this));
			

		// This is the Basket's own items list, not a copy; the click listener and the loader
		// thread both get the same list.
		ArrayList items = Basket.ensureInstance().items;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		ListView list = (ListView) findViewById(R.id.list);
		list.setOnItemClickListener(new CartItemClickListener(this, items));

		// Registered with the local broadcast manager, so only in-process broadcasts with the
		// basketChanged action reach it.
		LocalBroadcastManager.getInstance(this).registerReceiver(basketChangedReceiver, new IntentFilter("basketChanged"));

		dialogBuilder = new AlertDialog.Builder(this);

		dialogBuilder.setMessage("Aguarde... ");
		dialogBuilder.setTitle("Carregando carrinho...");
		// Not cancelable, so the back button can't close it; it stays until code dismisses it.
		dialogBuilder.setCancelable(false);

		loadingDialog = dialogBuilder.create();
		loadingDialog.show();

		new CartLoaderThread(this, items, list).start();
		TextView total = (TextView) findViewById(R.id.total);
		// Formatted to two decimals from the total when the screen is created, for example 12.5
		// becomes 12.50; this method does not update it afterwards.
		total.setText("TOTAL DE R$ " + String.format("%.02f", Basket.ensureInstance().getTotalPrice()));
		
        ImageView finaliza = (ImageView) findViewById(R.id.finaliza);
        finaliza.setOnClickListener(new LojaCarrinhoCheckoutListener(this));
	}

	/**
	 * Created by a field initializer when the activity is constructed, so it is already set when
	 * onCreate registers it, even though it is declared below onCreate.
	 */
	private BroadcastReceiver basketChangedReceiver = new CartTotalsReceiver(this);

	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(getBaseContext(), getResources().getString(R.string.app_id));

	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, matching the registration in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(basketChangedReceiver);
		super.onDestroy();
	}
	
}
