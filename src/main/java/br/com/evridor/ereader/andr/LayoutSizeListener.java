package br.com.evridor.ereader.andr;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Resizes the pager to its container whenever the container's size changes.
 */
class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

		final CartHost store;
		final LinearLayout layout;
		
		/**
		 * Instantiates a new layout size listener.
		 *
		 * @param pagerFragment the pager fragment
		 * @param linearLayout the linear layout
		 */
		LayoutSizeListener(CartHost pagerFragment, LinearLayout linearLayout)
		{
			this.store = pagerFragment;
			this.layout = linearLayout;
		}

		/* (non-Javadoc)
		 * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
		 */
		@Override
		public void onGlobalLayout()
		{
			// Global layout fires often. Comparing with the last size resizes the pager only on a
			// real change. For example, 800x1280 becoming 800x1200 sets the pager to 800x1200.
			if(this.layout.getWidth() != this.store.layoutWidth || this.layout.getHeight() != this.store.layoutHeight)
			{
				Log.i("A", "b");
				this.store.layoutWidth = this.layout.getWidth();
				this.store.layoutHeight = this.layout.getHeight();
				this.store.pager.setLayoutParams(new LinearLayout.LayoutParams(this.layout.getWidth(), this.layout.getHeight()));
				// The listener records itself so setOpen(false) can remove it. Without a size
				// change, nothing is recorded.
				this.store.layoutListener = this;
			} 
		}
	};
