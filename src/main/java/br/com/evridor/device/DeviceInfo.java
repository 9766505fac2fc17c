/*
 * Holds a flat set of string descriptors for a client device, its user and its session. Each field
 * is set through a fluent setter that returns the same instance, so calls can be chained, e.g. new
 * DeviceInfo().setOsName(a).setOsVersion(b). No field is validated or defaulted: every field
 * starts as null and stays null until its setter runs, and a setter given null simply stores null.
 * The object is Serializable, and toString renders every field in one bracketed line.
 */
package br.com.evridor.device;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	/**
	 * Fixed at 1L; keep it unchanged while stored or transmitted instances must stay readable,
	 * since a different value makes deserializing older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String userUrnUuid;
	
	private String userAdobeId;
	
	private String sessionUrnUuid;
	
	private String appVersion;
	
	private String deviceUrnUuid;
	
	/**
	 * Held as free text with no format check, so an IPv4 form, an IPv6 form or any other string is
	 * accepted.
	 */
	private String ipAddress;
	
	/**
	 * A plain string rather than java.util.Locale, so no parsing or normalisation happens here.
	 */
	private String locale;
	
	private String arch;
	
	private String osName;
	
	private String osVersion;
	
	private String deviceType;
	
	private String vendorName;
	
	private String vendorVersion;
	
	/**
	 * Only the name is stored; nothing here resolves it to a java.nio.charset.Charset.
	 */
	private String charset;
	
	private String model;
	
	private String manufacturer;
	
	private String embeddedManufacturer;
	
	private String embeddedVersion;
	
	private String marketDestination;
	
	private String pushId;
	
	private String applicationName;
	
	/**
	 * Stored exactly as given; toString labels it FNDE in upper case.
	 */
	private String fnde;

	/**
	 * Stores the value as given, including null, and returns this so further setters can be
	 * chained; every setter in this class follows the same pattern.
	 */
	public DeviceInfo setUserUrnUuid(final String userUrnUuid) {
		this.userUrnUuid = userUrnUuid;
		return this;
	}

	public String getUserUrnUuid() {
		return userUrnUuid;
	}

	public DeviceInfo setUserAdobeId(final String userAdobeId) {
		this.userAdobeId = userAdobeId;
		return this;
	}

	public String getUserAdobeId() {
		return userAdobeId;
	}

	public DeviceInfo setSessionUrnUuid(final String sessionUrnUuid) {
		this.sessionUrnUuid = sessionUrnUuid;
		return this;
	}

	public String getSessionUrnUuid() {
		return sessionUrnUuid;
	}

	public DeviceInfo setAppVersion(final String appVersion) {
		this.appVersion = appVersion;
		return this;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public DeviceInfo setDeviceUrnUuid(final String deviceUrnUuid) {
		this.deviceUrnUuid = deviceUrnUuid;
		return this;
	}

	public String getDeviceUrnUuid() {
		return deviceUrnUuid;
	}

	public DeviceInfo setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
		return this;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public DeviceInfo setLocale(final String locale) {
		this.locale = locale;
		return this;
	}

	public String getLocale() {
		return locale;
	}

	public DeviceInfo setArch(final String arch) {
		this.arch = arch;
		return this;
	}

	public String getArch() {
		return arch;
	}

	public DeviceInfo setOsName(final String osName) {
		this.osName = osName;
		return this;
	}

	public String getOsName() {
		return osName;
	}

	public DeviceInfo setOsVersion(final String osVersion) {
		this.osVersion = osVersion;
		return this;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public DeviceInfo setDeviceType(final String deviceType) {
		this.deviceType = deviceType;
		return this;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public DeviceInfo setVendorName(final String vendorName) {
		this.vendorName = vendorName;
		return this;
	}

	public String getVendorName() {
		return vendorName;
	}

	public DeviceInfo setVendorVersion(final String vendorVersion) {
		this.vendorVersion = vendorVersion;
		return this;
	}

	public String getVendorVersion() {
		return vendorVersion;
	}

	public DeviceInfo setCharset(final String charset) {
		this.charset = charset;
		return this;
	}

	public String getCharset() {
		return charset;
	}

	public DeviceInfo setModel(final String model) {
		this.model = model;
		return this;
	}

	public String getModel() {
		return model;
	}

	public DeviceInfo setManufacturer(final String manufacturer) {
		this.manufacturer = manufacturer;
		return this;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public DeviceInfo setEmbeddedManufacturer(final String embeddedManufacturer) {
		this.embeddedManufacturer = embeddedManufacturer;
		return this;
	}

	public String getEmbeddedManufacturer() {
		return embeddedManufacturer;
	}

	public DeviceInfo setEmbeddedVersion(final String embeddedVersion) {
		this.embeddedVersion = embeddedVersion;
		return this;
	}

	public String getEmbeddedVersion() {
		return embeddedVersion;
	}

	public DeviceInfo setMarketDestination(final String marketDestination) {
		this.marketDestination = marketDestination;
		return this;
	}

	public String getMarketDestination() {
		return marketDestination;
	}

	public DeviceInfo setPushId(final String pushId) {
		this.pushId = pushId;
		return this;
	}

	public String getPushId() {
		return pushId;
	}

	/**
	 * Builds the text by plain concatenation, so an unset field prints as the word null. Several
	 * labels differ from the field names: userUrnUuid prints as userURNUUID, sessionUrnUuid as
	 * sessionURNUUID, deviceUrnUuid as deviceURNUUID and fnde as FNDE, so anything matching on
	 * this output must use those labels. Values are not escaped, so a value containing a comma or
	 * a bracket makes the text ambiguous to split.
	 */
	@Override
	public String toString() {
		return "DeviceInfo [userURNUUID=" + userUrnUuid + ", userAdobeID=" + userAdobeId + ", sessionURNUUID=" + sessionUrnUuid + ", appVersion=" + appVersion + ", deviceURNUUID=" + deviceUrnUuid
				+ ", ipAddress=" + ipAddress + ", locale=" + locale + ", arch=" + arch + ", osName=" + osName + ", osVersion=" + osVersion + ", deviceType=" + deviceType + ", vendorName="
				+ vendorName + ", vendorVersion=" + vendorVersion + ", charset=" + charset + ", model=" + model + ", manufacturer=" + manufacturer + ", embeddedManufacturer=" + embeddedManufacturer
				+ ", embeddedVersion=" + embeddedVersion + ", marketDestination=" + marketDestination + ", pushId=" + pushId + ", applicationName=" + applicationName + ", FNDE=" + fnde
				+ "]";
	}

	/**
	 * Declared after toString but behaves like the other fluent setters; toString prints this
	 * field just before FNDE.
	 */
	public DeviceInfo setApplicationName(final String applicationName) {
		this.applicationName = applicationName;
		return this;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public DeviceInfo setFnde(final String fnde) {
		this.fnde = fnde;
		return this;
	}

	public String getFnde() {
		return fnde;
	}

}
