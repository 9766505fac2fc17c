/*
 * ViewPager subclass whose onInterceptTouchEvent just returns the superclass result, so touch
 * handling matches a plain ViewPager.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SaraivaViewPager extends ViewPager{
	public SaraivaViewPager(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return super.onInterceptTouchEvent(event);
	}
}
