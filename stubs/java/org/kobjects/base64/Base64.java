// Stand-in for kObjects' org.kobjects.base64.Base64 (the app's copy was obfuscated): encode(data, start, len, buf)
// appends the Base64 text of data[start, start+len) to buf.
package org.kobjects.base64;

import java.util.Arrays;

public class Base64 {

	public static void encode(byte[] data, int start, int len, StringBuffer buf) {
		buf.append(java.util.Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, start, start + len)));
	}
}
