/*
 * Stores each touch's coordinates on Cadastro3 and shows the matching list item. Returning false
 * leaves the event unconsumed, so the view's own touch handling still runs.
 */
package br.com.evridor.ereader.andr;

import android.view.MotionEvent;
import android.view.View;

class SideIndexTouchListener implements View.OnTouchListener
{
	final Cadastro3 owner;

	SideIndexTouchListener(Cadastro3 target)
	{
		owner = target;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		owner.sideIndexX = event.getX();
		owner.sideIndexY = event.getY();
		owner.displayListItem();
		return false;
	}
}
