package br.com.evridor.gui;

import java.io.Closeable;
import java.io.IOException;

public final class StreamCloser {

	/**
	 * Closes the stream, if any, ignoring a failure to close it.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null)
			return;
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
