package br.com.evridor.ereader.andr;

import android.app.ProgressDialog;

/**
 * Loads a product and shows its details, or a message if it is unavailable.
 */
class AvailabilityThread extends Thread {
		
		final CartHost store;
		final String productCode;
		final ProgressDialog progressDialog;
		
		
		/**
		 * Instantiates a new availability thread.
		 *
		 * @param storePageFragment the store page fragment
		 * @param productCode the product code
		 * @param progressDialog the progress dialog
		 */
		AvailabilityThread(CartHost storePageFragment, String productCode, ProgressDialog progressDialog) {
			super();
			this.store = storePageFragment;
			this.productCode = productCode;
			this.progressDialog = progressDialog;
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run()
		{

			// The product loads on this background thread. The result picks which runnable is
			// posted, because the dialog and the views must be touched on the UI thread.
			boolean load = this.store.loadingView.loadProduct(this.productCode);
			
			if(load)
			{
				this.store.getActivity().runOnUiThread(new AvailableRunnable(this));
			} else
			{
				this.store.getActivity().runOnUiThread(new UnavailableRunnable(this));
			}
		}
	}
