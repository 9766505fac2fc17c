package br.com.evridor.ereader.andr;

import android.widget.RelativeLayout;

/**
 * Shows the loaded product details in the content container.
 */
class AvailableRunnable implements Runnable {
			
		final AvailabilityThread owner;
			
		/**
		 * Instantiates a new available runnable.
		 *
		 * @param thread the thread
		 */
		AvailableRunnable(AvailabilityThread thread) {
			this.owner = thread;
		}
			
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run()
		{
			this.owner.progressDialog.dismiss();
			// This assigns rather than ORs, so a search-result bit is cleared and Back takes the
			// plain details branch.
			this.owner.store.stateFlags = 1;
			this.owner.store.contentContainer.removeAllViews();
			this.owner.store.contentContainer.addView(this.owner.store.loadingView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
		}
	}
