/*
 * Gives the search field focus and asks the input method to show the soft keyboard for it;
 * ProductSearchFragment posts it with a 200 ms delay when no query is set yet.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusKeyboardRunnable implements Runnable {
	final EditText editText;
	final ProductSearchFragment fragment;

	FocusKeyboardRunnable(ProductSearchFragment fragment, EditText editText) {
		this.fragment = fragment;
		this.editText = editText;
	}

	@Override
	public void run() {
		editText.requestFocus();

		// The fragment must still be attached when the delayed post runs, since the input method
		// service is reached through its activity.
		InputMethodManager imm = (InputMethodManager) fragment.getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
