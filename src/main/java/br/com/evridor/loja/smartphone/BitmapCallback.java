/*
 * Receives a bitmap from the image loader and sets it on the ImageView given at construction, such
 * as a product cover.
 */
package br.com.evridor.loja.smartphone;

import android.graphics.Bitmap;
import android.widget.ImageView;

import br.com.evridor.loja.feed.ImageCallback;

class BitmapCallback implements ImageCallback{
	final DetalhesLojaTab tab;
	final ImageView imageView;
	
	BitmapCallback(DetalhesLojaTab tab, ImageView imageView){
		this.tab=tab;
		this.imageView=imageView;
		
	}
	@Override
	public void onImageLoaded(Bitmap bitmap){
		imageView.setImageBitmap(bitmap);
	}
	
}
