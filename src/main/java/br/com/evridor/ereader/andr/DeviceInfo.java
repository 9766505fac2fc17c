package br.com.evridor.ereader.andr;

import android.app.Service;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.IBinder;
import android.util.Log;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.IOException;

public class DeviceInfo extends Service implements Runnable {

	public static String SOCKET_NAME = "br.com.evridor.ereader.andr.deviceinfo";

	/**
	 * Checks if the server is running. We do this by trying to connect to it,
	 * if we can we assume the server is active.
	 *
	 * @return boolean -- true if the server was found running
	 */
	public static boolean isServerRunning() {
		final LocalSocket clientSocket = new LocalSocket();

		try {
			clientSocket.connect(new LocalSocketAddress(SOCKET_NAME));
			clientSocket.close();
			return true;
		} catch (final IOException e) {
			try {
				clientSocket.close();
			} catch (final IOException ignored) {
			}
			return false;
		}
	}

	/**
	 * Queries the server and reads its reply.
	 *
	 * @return boolean -- false if no server was found, otherwise true
	 */
	public static boolean queryServer() {
		final byte[] buffer = new byte[255];
		final LocalSocket clientSocket = new LocalSocket();

		try {
			clientSocket.connect(new LocalSocketAddress(SOCKET_NAME));
			clientSocket.getInputStream().read(buffer, 0, 255);
			clientSocket.close();
		} catch (final IOException e) {
			try {
				clientSocket.close();
			} catch (final IOException ignored) {
			}
			return false;
		}

		return true;
	}
	public static boolean running = true;

	public LocalServerSocket serverSocket;

	public LocalSocket clientSocket;

	Thread serverThread;

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if(!Configuration.initalized) {
			Configuration.initDeviceConfiguration(this);
		}
		
		serverThread = new Thread(this);
		serverThread.start();
	}

	@Override
	public void onDestroy() {
		running = false;

		// connect to the socket to force a return from the 'accept'
		try {
			final LocalSocket socket = new LocalSocket();
			socket.connect(new LocalSocketAddress(SOCKET_NAME));
			socket.close();
		} catch (final IOException e) {
			// we don't care, just want to unblock the 'accept'
		}

		// close the server socket for cleanup
		try {
			serverSocket.close();
		} catch (final IOException e) {
			// we don't care, all resources are being released anyway as we are
			// shutting down
		}
	}

	public void run() {
		try {
			serverSocket = new LocalServerSocket(SOCKET_NAME);
			while (running) {
				final LocalSocket socket = serverSocket.accept();
				if (socket != null) {
					try {
						socket.getOutputStream().write(Configuration.deviceId.getBytes());
						Log.i("DEVINFO", "QUERY ["+Configuration.deviceId+"]");
					} catch (final Exception e) {
						e.printStackTrace();
					} finally {
						socket.close();
					}
				}
			}
		} catch (final IOException e) {
		}
		// allow the server to run again when the service is recreated
		running = true;
	}
}
