/*
 * On each broadcast it rewrites the basket total and refreshes the list, if an adapter is
 * installed.
 */
package br.com.evridor.loja.smartphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.evridor.loja.Basket;

class TotalReceiver extends BroadcastReceiver {

	final BasketFragment fragment;

	TotalReceiver(BasketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// For example, a total of 25.5 shows as "TOTAL DE R$ 25.50", with the separator from the
		// default locale.
		fragment.totalView.setText("TOTAL DE R$ "
				+ String.format("%.02f", Basket.ensureInstance().getTotalPrice()));

		// The adapter stays null until BasketLoadUiRunnable installs it, so an early broadcast
		// updates only the total.
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
