/*
 * Holds process-wide mutable static device, build, locale and user-identity values with no logic.
 * All of them start as null except fromGoogleMarket, so their content depends entirely on whatever
 * code assigns them.
 */
package br.com.evridor.ereader.andr.helper;

public class Configuracoes {

	public static boolean fromGoogleMarket = false;
	public static String vendorName;
	public static String model;
	public static String complexDeviceId;
	public static String osVersion;
	public static String versionName;
	public static String ipAddress;
	public static String locale;
	public static String deviceType;
	public static String marketBuildDestination;
	public static String pushId;
	public static String embbededVendorName;
	public static String embbededVendorVersion;
	public static String userURNUUID;

	public static String userAdobeID;
	public static String fnde;

}
