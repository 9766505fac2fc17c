/*
 * Gallery that reports every fling as handled without passing it to Gallery, so a fling adds no
 * momentum scroll.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class SaraivaGallery extends Gallery {

	public SaraivaGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SaraivaGallery(Context context) {
		super(context);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return true;
	}

	
}
