/*
 * Passes a group cover image, once the ImageLoader has loaded it, to the owning tile's thumbnail
 * view.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import br.com.evridor.ereader.andr.image.BitmapCallback;

class CoverBitmapCallback implements BitmapCallback {
	final GroupTileView tile;

	CoverBitmapCallback(GroupTileView tile) {
		this.tile = tile;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		tile.folderView.setCover(bitmap);
	}
}
