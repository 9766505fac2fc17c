/*
 * Callback receiving the edited field and its text as a String.
 */
package br.com.evridor.ereader.andr.view;

import android.widget.EditText;

public interface OnTextChangedListener {
	
	void onTextChanged(final EditText editText , String text);

}
