/*
 * On each global layout pass, compares the scroll view's size with the fragment's stored
 * containerWidth and containerHeight. It recalculates the shelf only when either differs, and
 * recalculateLayout leaves both equal to that size, so its own relayout does not retrigger it.
 */
package br.com.evridor.ereader.andr;

import android.view.ViewTreeObserver;

class ShelfLayoutListener3 implements ViewTreeObserver.OnGlobalLayoutListener
{
	final BookShelfFragment2 fragment;

	ShelfLayoutListener3(BookShelfFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout()
	{
		{
			int vh = fragment.scrollView.getWidth();
			int nvh = fragment.scrollView.getHeight();

			if (vh != fragment.containerWidth || nvh != fragment.containerHeight)
			{
				fragment.containerWidth = fragment.scrollView.getWidth();
				fragment.containerHeight = fragment.scrollView.getHeight();
				fragment.recalculateLayout();
			}
		}

	}

}
