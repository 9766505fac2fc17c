// Stand-in for the obfuscated org.kobjects.base64.Base64 (as c.c.a.a_2): a(data, start, len, buf)
// appends the Base64 text of data[start, start+len) to buf.
package c.c.a;

import java.util.Arrays;
import java.util.Base64;

public class a_2 {

	public static void a(byte[] data, int start, int len, StringBuffer buf) {
		buf.append(Base64.getEncoder().encodeToString(Arrays.copyOfRange(data, start, start + len)));
	}
}
