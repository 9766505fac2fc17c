/*
 * Puts the bitmap loaded for a product row into that row's cover ImageView, which
 * ProductAdapter.getView supplies with the request.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class ProductImageCallback implements ImageCallback {

	final ProductAdapter adapter;
	final ImageView view;

	ProductImageCallback(ProductAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
