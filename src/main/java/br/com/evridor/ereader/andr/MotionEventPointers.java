/*
 * Forwards multi-pointer queries for coordinates, pointer count and pointer id to the wrapped
 * MotionEvent; pointerIndex must be below getPointerCount.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;

public class MotionEventPointers extends MotionEventWrapper
{

	protected MotionEventPointers(MotionEvent event)
	{
		super(event);
	}
	
	@Override
	public float getX (int pointerIndex)
	{
		return event.getX(pointerIndex);
	}

	@Override
	public int getPointerCount()
	{
		return event.getPointerCount();
	}

	@Override
	public float getY(int pointerIndex)
	{
		return event.getY(pointerIndex);
	}
	
	@Override
	public int getPointerId(int pointerIndex)
	{
		return event.getPointerId(pointerIndex);
	}

}
