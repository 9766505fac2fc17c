/*
 * Shows a loaded cover bitmap in the DetalhesTab icon and requests a layout, so the icon is
 * measured again for the new image.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class TabCoverCallback implements BitmapCallback
{
	final DetalhesTab tab;

	TabCoverCallback(DetalhesTab tab)
	{
		this.tab = tab;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap)
	{
		tab.icon.setImageBitmap(bitmap);
		tab.icon.requestLayout();

	}
}
