/*
 * Class with no state and a constructor that does nothing.
 */
package br.com.beldelix;

public class EmptyPlaceholder {

	
	public EmptyPlaceholder(){
		
	}
}
