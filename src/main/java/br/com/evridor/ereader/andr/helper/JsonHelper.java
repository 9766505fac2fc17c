package br.com.evridor.ereader.andr.helper;

import com.google.gson.Gson;

/**
 * JSON conversion of the REST messages (gson).
 */
public class JsonHelper {

	private static final Gson gson = new Gson();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
