package br.com.evridor.ereader.andr.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Passes each text change of an EditText on to an OnTextChangedListener, with the view and its
 * new text.
 */
public class EditTextWatcherWrapper implements TextWatcher {

	private final EditText editText;
	private final OnTextChangedListener listener;

	public EditTextWatcherWrapper(EditText editText, OnTextChangedListener listener) {
		this.editText = editText;
		this.listener = listener;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		listener.onTextChanged(editText, s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
