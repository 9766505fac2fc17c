/*
 * Puts the cover bitmap loaded for the product details screen into the ImageView it was built
 * with.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class CoverImageCallback2 implements ImageCallback {

	final ProductDetailsLoadedRunnable holder;
	final ImageView view;

	CoverImageCallback2(ProductDetailsLoadedRunnable holder, ImageView view) {
		this.holder = holder;
		this.view = view;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
