/*
 * Product details screen: reads codigo from the intent, shows a progress dialog and hands the
 * activity, code, add-to-cart button, image loader and dialog to LoadProductThread, which loads in
 * the background.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout.LayoutParams;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.feed.ImageLoader;

public class ProductDetails extends Activity {
ProductCarousel dataSource;
	@Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImageLoader loader=new ImageLoader();
        String productId=getIntent().getExtras().getString("codigo");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.productDetailsLayout);
        
        // ProgressDialog.show already displays the dialog; setCancelable(true) then lets the user
        // dismiss it with back.
        ProgressDialog dialog=ProgressDialog.show(this, "", "Aguarde...");
        dialog.setCancelable(true);
        LayoutParams headerLayoutParams=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        ImageButton addToCart=(ImageButton)findViewById(R.id.actionButton);
        dialog.show();
        Thread loadProductThread=new LoadProductThread(this, productId, addToCart, loader, dialog);
        loadProductThread.start();
}
}
