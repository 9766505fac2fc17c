/*
 * Argument checks that throw IllegalArgumentException naming the bad value, plus the non-throwing
 * helpers orDefault and isNotBlank. Every require method rejects null.
 */
package br.com.evridor.gui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Validate {

	/**
	 * Returns defaultValue when value is null; defaultValue may itself be null.
	 */
	public static Integer orDefault(Integer value, Integer defaultValue) {
		return value == null ? defaultValue : value;
	}

	public static void requireNonNegative(Double value) {
		if (value == null || value < 0) {
			throw new IllegalArgumentException("Integer is invalid: " + value);
		}

	}

	public static void requireNonNegative(Float value) {
		if (value == null || value < 0) {
			throw new IllegalArgumentException("Float is invalid: " + value);
		}

	}

	/**
	 * Zero is rejected as well as negatives.
	 */
	public static void requirePositive(Integer id) {
		if (id == null || id <= 0) {
			throw new IllegalArgumentException("Integer is invalid: " + id);
		}

	}

	/**
	 * @param min    inclusive
	 * @param max    exclusive
	 */
	public static void requireInRange(Integer numero, int min, int max) {
		// Example with min 1 and max 5: 1 through 4 pass, while 0 and 5 throw.
		if (numero == null || numero < min || numero >= max) {
			throw new IllegalArgumentException(
					"number (" + numero + ") eh invalido. deveria ser maior ou igual a " + min + "e menor que " + max);
		}

	}

	public static void requireNonNegative(Long value) {
		if (value == null || value < 0) {
			throw new IllegalArgumentException("Float is invalid: " + value);
		}

	}

	public static void requireNonNull(Object objeto) {
		if (objeto == null) {
			throw new IllegalArgumentException("Object is null");
		}

	}

	public static void requireNotBlank(String s) {
		if (s == null || s.trim().isEmpty()) {
			throw new IllegalArgumentException("s is null or empty");
		}
	}

	public static void requireMinLength(String s, int minLenght) {
		// The int boxes to Integer and goes to that overload, so a negative minimum throws before
		// the string is checked. Length is counted after trimming, so "  ab " with minimum 3
		// fails.
		requireNonNegative(minLenght);
		if (s == null || s.trim().length() < minLenght) {
			throw new IllegalArgumentException("s (" + s + ") deve ter pelo menos " + minLenght + " caractres");
		}
	}

	public static void requireNonEmpty(List<?> lista) {
		if (lista == null) {
			throw new IllegalArgumentException("list is null");
		}
		if (lista.isEmpty()) {
			throw new IllegalArgumentException("list is empty");
		}
	}

	public static void requireNonEmptyArray(Object[] objects) {
		if (objects == null) {
			throw new IllegalArgumentException("array is null");
		}
		if (objects.length == 0) {
			throw new IllegalArgumentException("array is empty");
		}
	}

	/**
	 * Builds a list whose element at index 3 is null, so the call always throws "Element at
	 * position 3 is null".
	 */
	public static void checkSampleListNulls(String[] args) {
		ArrayList<String> lista = new ArrayList<>();
		lista.add("teste");
		lista.add("teste");
		lista.add("teste");
		lista.add(null);
		requireNoNullElements(lista);
	}

	public static void requireNonNegative(Integer integer) {
		if (integer == null || integer < 0) {
			throw new IllegalArgumentException("Integer is invalid: " + integer);
		}
	}

	public static void requireNoNullElements(List<?> list) {
		// An empty list is rejected here too, before any element is looked at.
		requireNonEmpty(list);
		Iterator<?> iterator = list.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object == null) {
				// indexOf(null) finds the first null, which is the one just reached, so the
				// reported position is correct.
				throw new IllegalArgumentException(String.format("Element at position %d is null", list.indexOf(object)));
			}
		}
	}

	public static void requireNoNullElements(Object[] objects) {
		// Unlike requireAllNonNull, this also rejects an empty array.
		requireNonEmptyArray(objects);
		for (int i = 0; i < objects.length; i++) {
			if (objects[i] == null) {
				throw new IllegalArgumentException(String.format("Element at position %d is null", i));
			}
		}
	}

	/**
	 * Non-throwing counterpart of requireNotBlank: whitespace-only strings count as blank.
	 */
	public static boolean isNotBlank(String s) {
		return s != null && !s.trim().isEmpty();
	}

	public static void requireAllNonNull(Object[] objects) {
		// An empty array passes; only a null array or a null element throws.
		requireNonNull(objects);
		for (int i = 0; i < objects.length; i++) {
			if (objects[i] == null) {
				throw new IllegalArgumentException(String.format("Element at position %d is null", i));
			}
		}
	}
}
