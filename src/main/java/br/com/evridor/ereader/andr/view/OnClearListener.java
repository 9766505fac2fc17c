package br.com.evridor.ereader.andr.view;

/**
 * Notified by EditTextWatcher after a tap on its icon has emptied the text.
 */
public interface OnClearListener {
	/**
	 * Callback invoked when clear icon is clicked.
	 * 
	 */
	public void onClear();
}
