/*
 * Streams a book file over HTTP, with device and user headers, to a local path. Progress goes to
 * the BookDownloader callback in steps of about 5%. download passes url and filePath to
 * downloadToFile, calls onComplete unless cancelled, and turns any exception into reportError.
 * downloadToFile stops early when the logged user changes or logs out, when cancellation is
 * flagged, or when the book is no longer marked as downloading. Only the first two set cancelled.
 * It returns true only when the bytes read equal the reported content length.
 */
package br.com.evridor.ereader.andr.download;

import android.os.Build;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.Network;
import br.com.evridor.rest.message.FulfillmentTokenDataRest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class FileDownloader {		
	public String url;
	public LivroCliente book;
	public boolean cancelled = false;
	public BookDownloader callback;
	
	public boolean download(String filePath, FulfillmentTokenDataRest fulfillmentData)
	{
		// Stays false when downloadToFile throws.
		boolean downloaded = false;
		
		try
		{
			Log.i("LOG3", "" + filePath);
			
			downloaded = downloadToFile(url, filePath);
			
			if (!cancelled)
				callback.onComplete(url, fulfillmentData);

		} catch (Exception e)
		{
			com.crittercism.app.Crittercism.logHandledException(e);
			e.printStackTrace();
			callback.reportError("Houve um problema no download do livro");
		}
		return downloaded;
	}
	

	public boolean downloadToFile(String fileDestination, String urlFrom)
	{
		try {
			cancelled = false;
			try
			{
				// Creates the target directory; any failure here is ignored.
				new File("/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions").mkdirs();
			}catch (Exception e)
			{
				
			}
			URI oURI = new URI(urlFrom);
			HttpGet httpGet = new HttpGet(oURI);
			
			
			// The two user-ID headers are sent only when the logged user is not a local one.
			if (!DatabaseHelper.getInstance().shelfDao.isLocalUserLogged())
				httpGet.setHeader("User-URNUUID", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getAdobeID());
			if (!DatabaseHelper.getInstance().shelfDao.isLocalUserLogged())
				httpGet.setHeader("User-AdobeID", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getAdobeID());

			httpGet.setHeader("Session-URNUUID", Configuration.complexDeviceId);
			
			httpGet.setHeader("Device-AppVersion", Configuration.versionName);
			httpGet.setHeader("Device-IPAddress", Configuration.getIpAddress());
			httpGet.setHeader("Device-Locale", Locale.getDefault().toString());
			httpGet.setHeader("Device-Arch", "ARM");
			httpGet.setHeader("Device-OSName", "Android");
			httpGet.setHeader("Device-OSVersion", Integer.toString(Build.VERSION.SDK_INT));
			httpGet.setHeader("Device-URNUUID", Configuration.complexDeviceId);
			httpGet.setHeader("Device-Type", "AND");
			httpGet.setHeader("Device-VendorName", Build.BRAND);
			httpGet.setHeader("Device-VendorVersion", "0");
			httpGet.setHeader("Device-CharSet", "UTF-8");
			httpGet.setHeader("Device-Model", Build.MODEL);
			httpGet.setHeader("Application-Name", "VAREJO");
			
			HttpResponse response = Network.getNewHttpClient().execute(httpGet);
			HttpEntity entity = response.getEntity();
            
			// HttpEntity reports a negative length when it is unknown.
			int lenghtOfFile = (int) (entity.getContentLength());	
			InputStream input = entity.getContent();
			
			OutputStream output = null;
			long total = 0;
			try {
			output = new FileOutputStream(fileDestination);
			
			byte data[] = new byte[128000];
			
			long lastReported = 0;
			while (true) {
				int count = input.read(data);
				if (count == -1)
					break;
				
				total += count;
				output.write(data, 0, count);
				// Example: with a length of 1,000,000 the step is 50,000, so progress is sent once
				// total exceeds the last report by more than 50,000 bytes, as total/1,000,000.
				if (total > lastReported + ((lenghtOfFile * 5 / 100)))
				{
					callback.updateProgress(book.getId(), total / (float)lenghtOfFile);
					lastReported = total;
				}
				// Compared against callback.username, the user the download was started for.
				if ( (DatabaseHelper.getInstance().shelfDao.getLoggedUser() == null) ||
						!(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals(callback.username)))
				{
					cancelled = true;
					break;
				}

				if (Configuration.shouldCancelDownload(book.getId()))
				{
					cancelled = true;
					break;
				}
				
				// Breaks without setting cancelled, so download still calls onComplete.
				if (!Configuration.isDownloading(book.getId()))
					break;
			}

			} finally {
				// The nested finally closes output even if closing input throws.
				try {
					input.close();
				} finally {
					if (output != null)
						output.close();
				}
			}
			
			// A transfer that was cut short, or whose length was unknown, returns false.
			return total == lenghtOfFile;
			
		} catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
