/*
 * Finishes a basket load on the UI thread. It closes the fragment's progress dialog, installs a
 * new BasketAdapter over the thread's list, and shows a notice when Basket has no items.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;

import br.com.evridor.loja.Basket;

class BasketLoadUiRunnable implements Runnable {

	final BasketLoadThread thread;

	BasketLoadUiRunnable(BasketLoadThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		// The fragment may have been detached after the thread posted this.
		if (thread.fragment.getActivity() == null)
			return;

		// Dismissing only when showing avoids acting on a dialog that is already closed.
		if (thread.fragment.dialog.isShowing())
			thread.fragment.dialog.dismiss();

		// Kept in fragment.adapter so TotalReceiver can refresh this list later.
		thread.fragment.adapter = new BasketAdapter(thread.fragment
				.getActivity(), thread.basket, thread.fragment.imageLoader,
				thread.listView);
		thread.listView.setAdapter(thread.fragment.adapter);

		// The empty test reads Basket's own items, not thread.basket.
		if (Basket.ensureInstance().items.size() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					thread.fragment.getActivity());
			builder.setMessage("Sua cesta de compras esta vazia.");
			builder.setCancelable(true);
			builder.setPositiveButton("OK", null);
			AlertDialog dlg = builder.create();
			dlg.show();
		}
	}
}
