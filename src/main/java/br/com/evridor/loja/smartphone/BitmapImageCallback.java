/*
 * Receives a bitmap from the image loader and shows it in the given ImageView; the owning runnable
 * is only stored here.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class BitmapImageCallback implements ImageCallback
{
	final ImageView imageView;
	final ProductLoadedRunnable2 runnable;
	
	BitmapImageCallback(ProductLoadedRunnable2 runnable, ImageView imageView)
	{
		this.runnable = runnable;
		this.imageView = imageView;
	}
	
	@Override
	public void onImageLoaded(Bitmap bitmap)
	{
		imageView.setImageBitmap(bitmap);
	}
}
