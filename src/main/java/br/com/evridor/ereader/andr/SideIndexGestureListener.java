/*
 * Moves Cadastro3's stored side-index point by each scroll step. distanceX and distanceY are the
 * previous position minus the current one, so subtracting them follows the finger: x 40 with
 * distanceX 5 becomes 35. displayListItem runs only while both coordinates are non-negative.
 */
package br.com.evridor.ereader.andr;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		final Cadastro3 owner;

		SideIndexGestureListener(Cadastro3 target)
		{
			owner = target;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			owner.sideIndexX = owner.sideIndexX - distanceX;
			owner.sideIndexY = owner.sideIndexY - distanceY;

			if (owner.sideIndexX >= 0 && owner.sideIndexY >= 0)
			{
				owner.displayListItem();
			}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}
	}
