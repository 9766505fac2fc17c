/*
 * UI-thread step of a store search. It closes the wait dialog, reveals the status area and shows
 * the status text only for a null or empty list.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;

class SearchBoxResultRunnable implements Runnable {
	final SearchBoxThread thread;

	SearchBoxResultRunnable(SearchBoxThread thread) {
		this.thread = thread;
	}

	public void run() {
		// The fragment may have been detached after the thread posted this.
		if (thread.listener.fragment.getActivity() == null)
			return;

		thread.listener.fragment.dialog.dismiss();
		thread.listener.layout.setVisibility(View.VISIBLE);

		if (thread.listener.fragment.results != null
				&& thread.listener.fragment.results.size() != 0) {
			thread.listener.statusText.setVisibility(View.GONE);
		} else {
			thread.listener.statusText.setVisibility(View.VISIBLE);
		}

		// A null list keeps the previous adapter in place; an empty list replaces it with an empty
		// one.
		if (thread.listener.fragment.results != null) {
			AreaAdapter areaAdapter = new AreaAdapter(
					thread.listener.fragment.getActivity(),
					thread.listener.fragment.results);
			thread.listener.listView.setAdapter(areaAdapter);
		}
	}
}
