/*
 * Receives the bitmap that ImageLoader fetched for one cart row and sets it on the icon view
 * captured when the row was built.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class ImageLoadCallback implements BitmapCallback
{
	final CartView cartView;
	final ImageView icon;

	ImageLoadCallback( CartView cartView, ImageView icon )
	{
		this.cartView = cartView;
		this.icon = icon;
	}

	@Override
	public void onBitmapLoaded( Bitmap bmp )
	{
		icon.setImageBitmap( bmp );
	}
}
