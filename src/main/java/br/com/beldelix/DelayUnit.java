/*
 * Units accepted by AppUtils.sleep, which converts each to milliseconds.
 */
package br.com.beldelix;

public enum DelayUnit {

	SECONDS, MINUTE
}
