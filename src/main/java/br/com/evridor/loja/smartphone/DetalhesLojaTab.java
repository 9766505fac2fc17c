/*
 * Product detail screen: onCreate reads a product code from the intent extras, shows a progress
 * dialog and starts ProductLoadThread, which fills the product field in the background. On success
 * ProductLoadedRunnable calls populateViews on the UI thread, which sets title and synopsis, wires
 * the cart toggle and requests the cover image; on failure the screen finishes.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

import java.net.MalformedURLException;

public class DetalhesLojaTab extends Activity{
	/**
	 * Assigned by ProductLoadThread off the UI thread; read only once loading has succeeded.
	 */
	VOProduto product;
public DetalhesLojaTab(){
    super();
    
  }

  
	public void populateViews()  {
		TextView title=(TextView)findViewById(R.id.statusLayout);
		if (this.product.titulo!=null)
			title.setText(this.product.titulo);
		TextView description=(TextView)findViewById(R.id.description);
		// The synopsis is parsed as HTML, so its markup is formatted rather than shown literally.
		if (this.product.sinopse!=null)
			description.setText(Html.fromHtml(this.product.sinopse));
		ImageView cartImage=(ImageView)findViewById(R.id.cartIcon);
		cartImage.setOnClickListener(new CartToggleListener(this, cartImage));
		
		ImageView coverImage=(ImageView)findViewById(R.id.coverImage);
		
		ImageLoader loader=new ImageLoader();
		
		try {
			loader.loadImage("http://images.bookstore.example/imagem/imagem.dll?L=500&A=-1&pro_id="+product.codigo, new BitmapCallback(this, coverImage));
		} catch (MalformedURLException e) {
		
		}
		
	}


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.detailsTabLayout);
        Bundle bundle2=getIntent().getExtras();
        
        String code=bundle2.getString("codigo");
		
		
		ProgressDialog dialog=ProgressDialog.show(this, "", "Aguarde...");
		
		Thread loadProcuctThread=new ProductLoadThread(this, code, dialog);
		loadProcuctThread.start();
        
}
}
