package br.com.evridor.ereader.andr;

/**
 * Concrete rather than abstract, so a plain instance works as a do-nothing handler.
 */
public class ScrollChangeHandler {
	
	/**
	* Implementação vazia; as sub-classes sobrescrevem.
	*/
	
	public void onScrollChanged(int left, int top, int previousLeft, int previousRight, int maxLeft) {
		
	}
}
