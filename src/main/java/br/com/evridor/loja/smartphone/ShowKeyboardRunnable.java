/*
 * Shows the soft keyboard for the given EditText via InputMethodManager with SHOW_IMPLICIT; the
 * fragment must still be attached when this runs, or getActivity returns null.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable{
final SearchBoxFragment fragment;
final EditText editText;

ShowKeyboardRunnable(SearchBoxFragment fragment, EditText editText) {
	super();
	this.fragment = fragment;
	this.editText=editText;
	
}

@Override
public void run() {
	InputMethodManager mgr = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
	mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	
}
}
