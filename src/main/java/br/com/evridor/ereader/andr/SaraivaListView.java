/*
 * ListView that, on each size change, passes its id and the new and old width and height to
 * sizeListener's onScrollChanged when a listener is set.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SaraivaListView extends ListView {
	
	public ScrollChangeHandler sizeListener = null;
	
	public SaraivaListView(Context context) {
		super(context);
	}
	
	public SaraivaListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(sizeListener != null) {
			sizeListener.onScrollChanged(this.getId(),w,h,oldw,oldh);
		}
	}
	
}
