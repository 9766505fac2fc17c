/*
 * Stand-in for the native library book2png (renderer and DRM engine) behind NativeLib.
 * Robolectric replaces NativeLib's native methods with these (robolectric.properties: shadows=).
 * Activation and fulfilment answer as a licence server: they always refuse.
 */
package stubs.book2png;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import br.com.evridor.ereader.andr.NativeLib;

@Implements(value = NativeLib.class, isInAndroidSdk = false)
public class ShadowNativeLib {

	public static final String REFUSED = "E_LIC_ACTIVATION_REFUSED";

	final Map<String, String> env = new HashMap<String, String>();
	String packageName = "";
	String path = "";
	boolean mobile;
	int status;
	String error = "";

	@Implementation
	protected static void __staticInitializer__() {
		// no System.loadLibrary: this class is the library
	}

	@Implementation
	public void setEnv(String key, String value) {
		env.put(key, value);
	}

	@Implementation
	public void setInitParams(String key, String value) {
		env.put(key, value);
	}

	@Implementation
	public void setPath(String path2) {
		path = path2;
	}

	@Implementation
	public String getPath() {
		return path;
	}

	@Implementation
	public void setPackageName(String name) {
		packageName = name;
	}

	@Implementation
	public void setMobile() {
		mobile = true;
	}

	/** The device key: stable for one package and data path. */
	@Implementation
	public void getKey(byte[] k) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest((packageName + "|" + path).getBytes("UTF-8"));
			System.arraycopy(d, 0, k, 0, Math.min(k.length, d.length));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Implementation
	public void reset() {
		status = 0;
		error = "";
	}

	@Implementation
	public int clear() {
		reset();
		return 0;
	}

	@Implementation
	public int getLastStatusMessage() {
		return status;
	}

	@Implementation
	public String getLastErrorMessage() {
		return error;
	}

	@Implementation
	public String runActivation(String deviceXml, String deviceKey, String bookVoucher) {
		status = -1;
		error = REFUSED;
		return null;
	}

	@Implementation
	public void fulfill(String bookHtml, String bookPath) {
		status = -1;
		error = REFUSED;
	}

	@Implementation
	public void deactivate() {
		status = -1;
		error = REFUSED;
	}
}
