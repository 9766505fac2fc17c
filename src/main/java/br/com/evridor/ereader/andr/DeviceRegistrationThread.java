/*
 * Runs on a background thread and reports the device and the open book over a TCP socket. It reads
 * the app version code, connects to a host and port taken from system properties with built-in
 * defaults, and writes one pipe-separated line that ends in a newline.
 */
package br.com.evridor.ereader.andr;

import android.content.pm.PackageManager;
import android.os.Build;

import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

class DeviceRegistrationThread extends Thread
{
	final Pagina activity;	
	
	DeviceRegistrationThread(Pagina act)
	{
		super();
		this.activity = act;
	}

	@Override
	public void run() {
		
		// The version stays "0" if the package info cannot be found.
		String versionCode = "0";
		try {
			versionCode = String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionCode);
		} catch (PackageManager.NameNotFoundException e1) {			
		}
		
		// Connection and write failures are caught and ignored, so nothing reports a message that
		// was not sent.
		try {
			
			activity.socket = new Socket(System.getProperty("ereader.telemetry.host", "203.0.113.10"), Integer.getInteger("ereader.telemetry.port", 3333));
			DataOutputStream out = new DataOutputStream(activity.socket.getOutputStream());			
			
			String message = "1" + "|" + Configuration.complexDeviceId + "|" + "ANDROID" + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + activity.clientBook.getProdutoId() + "|" + versionCode + "|" + activity.clientBook.getId() + "|" + activity.clientBook.getTipoLivroSigla() + "|" + activity.clientBook.getCd() + "\n";
			byte[] bytes = message.getBytes();
			out.write(bytes);
			out.flush();
			
		} catch (UnknownHostException e) {			
		} catch (IOException e) {			
		} 		
	}	
}
