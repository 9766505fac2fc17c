package br.com.evridor.ereader.andr.view.util;

import java.util.Collection;

public class StringUtils {

	/**
	 * Copies the collection to an array, so the array form's separator and suffix rules apply.
	 */
	public static <T> String join(Collection<T> collection, String separator, String suffix) {
		return join(
				collection.toArray(new Object[collection.size()]),
				separator, suffix);
	}

	/**
	 * The separator goes between elements and the suffix only after the last one. An empty array
	 * gives "" with no suffix. Example: [a, b] with ", " and "." gives "a, b.". Null elements
	 * append as "null".
	 */
	public static String join(Object[] array, String separator, String suffix) {
		StringBuilder st = new StringBuilder(array.length * 2);
		for (int i = 0; i < array.length; i++) {
			st.append(array[i]);
			if (i < array.length - 1) {
				st.append(separator);
			} else if (suffix != null && array.length > 0) {
				st.append(suffix);
			}
		}
		return st.toString();
	}

	/**
	 * <p>
	 * Checks if a String is whitespace, empty ("") or null.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isBlank(null) = true
	 * StringUtils.isBlank(&quot;&quot;) = true
	 * StringUtils.isBlank(&quot; &quot;) = true
	 * StringUtils.isBlank(&quot;bob&quot;) = false
	 * StringUtils.isBlank(&quot;  bob  &quot;) = false
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is null, empty or whitespace
	 */
	public static boolean isBlank(CharSequence str) {
		// trim removes every character up to U+0020, control characters included, so a string made
		// only of those counts as blank.
		return str == null || str.toString().trim().length() == 0;
	}

	/**
	 * <p>
	 * Checks if a String is not empty (""), not null and not whitespace only.
	 * </p>
	 * 
	 * <pre>
	 * StringUtils.isNotBlank(null) = false
	 * StringUtils.isNotBlank(&quot;&quot;) = false
	 * StringUtils.isNotBlank(&quot; &quot;) = false
	 * StringUtils.isNotBlank(&quot;bob&quot;) = true
	 * StringUtils.isNotBlank(&quot;  bob  &quot;) = true
	 * </pre>
	 * 
	 * @param str
	 *            the String to check, may be null
	 * @return <code>true</code> if the String is
	 *         not empty and not null and not whitespace
	 */
	public static boolean isNotBlank(CharSequence str) {
		return !isBlank(str);
	}
}
