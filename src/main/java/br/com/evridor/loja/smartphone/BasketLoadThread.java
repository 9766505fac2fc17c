/*
 * Loads the basket off the UI thread. Then, if the fragment still has an activity, it posts
 * BasketLoadUiRunnable, which reads this thread's fragment, basket and listView fields.
 */
package br.com.evridor.loja.smartphone;

import android.app.Activity;
import android.widget.ListView;

import br.com.evridor.loja.Basket;

import java.util.ArrayList;

class BasketLoadThread extends Thread {

	final BasketFragment fragment;
	final ArrayList basket;
	final ListView listView;

	BasketLoadThread(BasketFragment fragment, ArrayList basket,
			ListView listView) {
		this.fragment = fragment;
		this.basket = basket;
		this.listView = listView;
	}

	@Override
	public void run() {

		Basket.ensureInstance().load();

		Activity activity = fragment.getActivity();
		// A detached fragment returns null here, and nothing is posted.
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new BasketLoadUiRunnable(this));
	}
}
