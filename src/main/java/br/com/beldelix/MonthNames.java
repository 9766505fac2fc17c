/*
 * Holds Portuguese month names and builds consecutive integer ranges.
 */
package br.com.beldelix;

/**
 * Classe contendo nomes dos meses e 
 * geração de faixas numéricas.
 *
 */
public class MonthNames {

	private String[] monthNames = {"Janeiro", "Fevereiro", "Mar\u00e7o", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
	
	public Integer[] range(int startNumber, int endNumber){
		
	
		// The end is exclusive, so range(1, 4) gives 1, 2, 3; an end below the start throws
		// NegativeArraySizeException.
		Integer[] numbers = new Integer[endNumber - startNumber];
		
		for(int i=0; i<numbers.length; i++){
			numbers[i] = startNumber;
			startNumber = startNumber + 1;
		}
		
		return numbers;
	
	}
	
	public String[] getMonthNames(){
		
		// Returns the internal array itself, so a caller's changes persist.
		return monthNames;
	}
	
	
}
