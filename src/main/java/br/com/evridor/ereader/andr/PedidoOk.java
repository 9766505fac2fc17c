/*
 * Post-purchase screen: onCreate sets up a title-less, keep-awake window whose orientation follows
 * the sensor on tablets and is fixed to portrait on phones. It also shows the recommended books in
 * a one-slot shelf strip and starts BookLoadThread behind a modal "Verificando compra..." dialog.
 * showBook and showWait each use the first basket item's code, update the download area, then
 * empty the basket and save it asynchronously. The screen closes with result 6 on Back, or with
 * result 7 and a "pid" extra when a recommended book is clicked.
 */
package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

public class PedidoOk extends Shelf implements ShelfClickListener {
	LivroCliente livro;
	ProgressDialog mProgressDialog;
	CartHost wf;
    ImageLoader imageLoader = new ImageLoader(this);
    int oldWidth = 0;
    int oldHeight = 0;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; Android throws if a feature is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
		setContentView(R.layout.pedido_ok);
		
		if (Configuration.isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
		if (!Configuration.isTablet()) {
			ImageView backgroundImage = (ImageView) this.findViewById(R.id.background);
			backgroundImage.setImageResource(R.drawable.bgphone);
		}
		
		// The strip shows the user's recommendations, one book per row, and reports clicks back
		// to this activity.
		ShelfFragment fragment = new ShelfFragment();
		fragment.books = Configuration.livrosRecomendados;
		fragment.pedidoOk = this;
		fragment.shelfRows = 1;
		fragment.booksPerRow = 1;
		
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();		
		// replace() with the "Recom" tag swaps out whatever fragment already sits in R.id.recom
		// instead of stacking another one on it.
		ft.replace (R.id.recom, fragment, "Recom");
		ft.commit();
		
		((ImageButton)this.findViewById(R.id.continuarComprando)).setOnClickListener(new FinishOnClickListener(this));
		
		// The dialog reference goes only to BookLoadThread; nothing else in this class dismisses
		// it.
		ProgressDialog download = ProgressDialog.show(this, "","Verificando compra...");
    	BookLoadThread b = new BookLoadThread(this,download);
    	b.start();
	}
	
	
    public void onDestroy() {
    	// unregisterReceiver throws if mIntentReceiver is not currently registered; the exception
    	// is dropped so super.onDestroy still runs.
    	try{
    		unregisterReceiver(mIntentReceiver);
    	}
    	catch (Exception e) {
    		
    	}
    	super.onDestroy();
    }
    
    
    BroadcastReceiver mIntentReceiver = new DownloadProgressReceiver(this);
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Result code 6 tells the caller the user backed out, as distinct from 7, which
	    	// clicked sends.
	    	setResult(6);
	    	finish();
	        return true;
	    } 
	    return super.onKeyDown(keyCode, event);	
	}
	 
	public void showBook() {
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int w = dm.widthPixels;
	    int h = dm.heightPixels;
		
		// The product code is read before clearBasket below, which would leave nothing to read; an
		// empty basket makes get(0) throw.
		final String returnedPID = ((VOProduto) Basket.ensureInstance().items.get(0)).codigo;
    	
		((ImageButton)this.findViewById(R.id.buttonDownload)).setOnClickListener(new PedidoOkDownloadClickListener(this,returnedPID));   
		
		Basket.ensureInstance().clearBasket();
		Basket.ensureInstance().saveAsync();
	}

 
	
	/**
	 * Receives the product id of a tapped recommendation; the caller gets result 7 with that id
	 * under "pid".
	 */
	public void clicked(String pid) {
		Intent data = new Intent(this,PedidoOk.class);
		data.putExtra("pid", pid);
		setResult(7, data);
		finish();
	} 
	
	public void gotoHome() {
		
	}

	public void showWait() {
		Integer.parseInt(((VOProduto) Basket.ensureInstance().items.get(0)).codigo);   
	    
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	    int w = dm.widthPixels;
	    int h = dm.heightPixels;
		
    	ImageButton b = ((ImageButton)this.findViewById(R.id.buttonDownload)); 
    	TextView t = ((TextView)this.findViewById(R.id.text2));
    	b.setVisibility(View.GONE);
    	t.setText("Estamos processando seu pedido, em alguns instantes ele estara disponivel para download");
    	
    	Basket.ensureInstance().clearBasket();
    	Basket.ensureInstance().saveAsync();
	}


	@Override
	public void deleteFOptionsFragment() {
		
	}


	@Override
	public void addLivroDetailsFragment(String pid) {
		
	}


	@Override
	public void updateLibraryScreen() {
		
	}

}
