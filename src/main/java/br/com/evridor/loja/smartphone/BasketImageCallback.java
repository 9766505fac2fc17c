/*
 * Puts the bitmap loaded for a basket row into that row's cover ImageView, which
 * BasketAdapter.getView supplies with the request.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class BasketImageCallback implements ImageCallback {

	final BasketAdapter adapter;
	final ImageView view;

	BasketImageCallback(BasketAdapter adapter, ImageView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
