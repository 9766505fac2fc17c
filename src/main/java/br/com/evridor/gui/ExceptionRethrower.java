package br.com.evridor.gui;

import java.io.IOException;

import javax.xml.bind.JAXBException;

/**
 * Lança a excessão como {@link RuntimeException} se estiver na lista.
 * 
 */
public class ExceptionRethrower {
	
	/**
	 * Lança a excessão como um {@link RuntimeException} quando a classe de
	 * <code>excessao</code> for exatamente uma das classes no array.
	 * 
	 * @param excessao a ser comparada com a lista.
	 * @param classes lista das classes da excessão a serem comparadas.
	 */
	public static void rethrowIfMatches(Throwable excessao, Class<?>... classes) {
		// This is an exact class match by canonical name, so subclasses never trigger the rethrow.
		for (Class<?> clazz:  classes) {
			if ( excessao.getClass().getCanonicalName().equals(clazz.getCanonicalName()) ) {
				throw new RuntimeException( excessao );
			}
		}
	}
	
	public static void main(String[] args){
		
		// Exception is not in the list, so nothing is thrown.
		final Exception e = new Exception();
		rethrowIfMatches(e, new Class<?>[] {
			IOException.class, 
			JAXBException.class
		});
	}
}
