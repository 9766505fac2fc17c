/*
 * On touch-down over the mark or cancel button, asks MarkOptionsView's great-grandparent to stop
 * intercepting the gesture. Returning false leaves the click to the button.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class MarkTouchListener implements View.OnTouchListener
{
	final MarkOptionsView optionsView;

	MarkTouchListener(MarkOptionsView optionsView)
	{
		this.optionsView = optionsView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (MotionEventWrapper.create(event).getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				this.optionsView.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
			
				break;
		}
		
		return false;
	}
}
