/*
 * Posted to the UI thread after a failed product fetch; it closes both waiting dialogs that the
 * list fragment opened.
 */
package br.com.evridor.loja.smartphone;

class LoadProductsFailedRunnable implements Runnable
{
	final LoadProductsThread thread;
	
	LoadProductsFailedRunnable(LoadProductsThread thread)
	{
		this.thread = thread;
	}
	
	@Override
	public void run()
	{
		thread.dialog.dismiss();
		thread.fragment.loadingDialog.dismiss();
	}
}
