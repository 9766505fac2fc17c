/*
 * UI-thread step after a successful product fetch. Unless the fragment is detached, it closes both
 * dialogs, sets the item click listener and shows the products in a ProductAdapter that shares the
 * thread's image loader.
 */
package br.com.evridor.loja.smartphone;

class ProductsLoadedRunnable implements Runnable
{
	final LoadProductsThread thread;
	
	ProductsLoadedRunnable(LoadProductsThread thread)
	{
		this.thread = thread;
	}
	
	@Override
	public void run()
	{
			// The fragment may have been detached after the thread posted this.
			if (thread.fragment.getActivity() == null)
				return;

			thread.dialog.dismiss();
			
			thread.listView.setOnItemClickListener(
					new ProductItemClickListener2(this));
			
			ProductAdapter adapter = new ProductAdapter(thread.fragment.getActivity(), 
				thread.fragment.products,
				thread.loader);
			
			thread.listView.setAdapter(adapter);
		    
			thread.fragment.loadingDialog.dismiss();
	}
}
