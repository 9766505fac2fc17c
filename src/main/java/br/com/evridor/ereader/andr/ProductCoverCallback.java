/*
 * Puts a loaded cover bitmap into the coverView of the ProductDetailsUpdater it was created for.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class ProductCoverCallback implements BitmapCallback
{
	final ProductDetailsUpdater parent;
	ProductCoverCallback(ProductDetailsUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
		parent.coverView.setImageBitmap(bitmap);
		
	}
}
