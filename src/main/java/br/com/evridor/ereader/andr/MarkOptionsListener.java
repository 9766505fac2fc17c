/*
 * Callbacks for MarkOptionsView's selection buttons. Starting and ending a selection also pass the
 * touched view and the coordinates.
 */
package br.com.evridor.ereader.andr;

public interface MarkOptionsListener
{
	void startSelection(DelayedTouchImageView v, int x, int y);
	
	void createHighlight(String color, String label);
	
	void cancelSelection();
	
	void addComment();

	void endSelection(DelayedTouchImageView v, int x, int y);
}
