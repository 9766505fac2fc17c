package br.com.evridor.ereader.andr.srv;

import br.com.evridor.exception.CryptoException;
import br.com.evridor.exception.ExpiredLicenseException;
import br.com.evridor.exception.LicensingException;
import br.com.evridor.ereader.andr.exception.ActivationException;
import br.com.evridor.ereader.andr.exception.LoginException;
import br.com.evridor.ereader.andr.exception.RightsException;
import br.com.evridor.ereader.andr.exception.ValidationException;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.rest.message.AdobeIDDataRest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Tells the store server which Adobe ID the client account activated on this device.
 */
public class AdobeIDServiceRest {

	public static final String PATH = "rest/adobeid";

	private static final String DEVICE_KEY = "/data/data/br.com.evridor.ereader.andr/.adept/devicekey";

	/**
	 * Server codes: E_SDS_ADOBEID_IN_USE (Adobe ID bound to another client) gives CryptoException,
	 * E_SDS_INVALID_LOGIN ExpiredLicenseException, E_SDS_ACTIVATION ActivationException, any other
	 * code LicensingException; no answer gives LoginException.
	 */
	public static void associateVendorID(String clientID, String adobeID, String password, String firstName, String lastName) {
		AdobeIDDataRest data = new AdobeIDDataRest(clientID, adobeID, password, firstName, lastName,
				Locale.getDefault().getCountry(), readDeviceKey());
		try {
			Network.postData(PATH, "data=" + JsonHelper.toJson(data), "VAREJO");
		} catch (ValidationException e) {
			String text = e.getMessage().substring(e.getMessage().indexOf("|") + 1);
			if (e.getMessage().startsWith("E_SDS_ADOBEID_IN_USE")) {
				throw new CryptoException(text, e);
			}
			if (e.getMessage().startsWith("E_SDS_INVALID_LOGIN")) {
				throw new ExpiredLicenseException(text, e);
			}
			if (e.getMessage().startsWith("E_SDS_ACTIVATION")) {
				throw new ActivationException(text, e);
			}
			throw new LicensingException(text, e);
		} catch (RightsException e) {
			throw new ExpiredLicenseException(e.getMessage(), e);
		} catch (LoginException e) {
			throw e;
		} catch (Exception e) {
			throw new LicensingException(e);
		}
	}

	/**
	 * The device key the native activation wrote, or null when there is none.
	 */
	private static byte[] readDeviceKey() {
		File file = new File(DEVICE_KEY);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] key = new byte[(int) file.length()];
			int read = 0;
			while (read < key.length) {
				int n = in.read(key, read, key.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			in.close();
			return key;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
