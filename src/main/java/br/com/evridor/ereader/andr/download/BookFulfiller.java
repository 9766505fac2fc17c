/*
 * Fulfills a DRM-protected book. It requests a fulfillment token, writes the token to an acsm file
 * in the app's files directory, and passes it with the logged user's stored userID to the native
 * library. The outcome is reported through the BookDownloader callback. While the native call
 * runs, a ProgressThread runs monitorProgress, which forwards native progress and sets the shared
 * volatile stopped flag when the user logs out or changes, or when the download is cancelled.
 * After success, readLastFulfillment turns the path stored in last.fullfilmented into the part
 * after "Editions/". book, callback and fulfillmentKey must be set before fulfillBook.
 */
package br.com.evridor.ereader.andr.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.evridor.ereader.andr.exception.ActivationException;
import br.com.evridor.ereader.andr.exception.SessionException;
import br.com.evridor.exception.LicensingException;
import br.com.evridor.exception.ProtocolException;
import br.com.evridor.ereader.andr.NativeLib;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.FulfillmentServiceRest;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.rest.message.FulfillmentTokenDataRest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class BookFulfiller {
	public BookDownloader callback;
	public String bookUrl;
	public LivroCliente book;
	int attempts;
	
	private String fulfillmentKey;
	String currentUrl = null;
	public FulfillmentTokenDataRest fulfillmentData;
	/**
	 * Written by the progress thread and read by the fulfilling thread, hence volatile; it is
	 * never reset, so a stopped instance stays stopped.
	 */
	public volatile boolean stopped = false;
	/**
	 * Last user-facing error from fulfillBook; it is cleared at the start of each run.
	 */
	String errorMessage = null;
	
	int retryCount = 0;

	/**
	 * Sends a HEAD request and returns the Content-Length header, or -1 when the header is absent
	 * or an IOException occurs.
	 */
	public int fetchContentLength(URL url) {
	    HttpURLConnection conn = null;
	    int result = -1;
	    try {
	        conn = (HttpURLConnection) url.openConnection();
	        conn.setRequestMethod("HEAD");
	        // Opening the input stream forces the request to be sent, so the length read next
	        // comes from the real response.
	        conn.getInputStream();
	 
	        result = conn.getContentLength();
	    } 
	    catch (IOException e) {
	        e.printStackTrace();
	    } 
	    finally {
	        conn.disconnect();
	    }
	    return result;
	}


	
	/**
	 * Polls every 750 ms until stopped is set or the book is no longer marked as downloading. On
	 * exit it deletes the url file.
	 */
	public void monitorProgress()
	{
		Log.d("DOWNLOAD_DRM", "DOWNLOAD START22");
		while (!stopped)
		{
			try {
				Thread.sleep(750);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// Stops when nobody is logged in or when the logged username differs from
			// callback.username, the user the download belongs to.
			if ( (DatabaseHelper.getInstance().shelfDao.getLoggedUser() == null) ||
					!(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals(callback.username)))
			{
				stopped = true;
			}

			if (Configuration.shouldCancelDownload(book.getId()))
			{
				stopped = true;
			}
			
			if (!Configuration.isDownloading(book))
				break;
			
			// The checks above may have just set stopped, so no progress is reported in that same
			// pass.
			if (!stopped)
			{
				double progress = NativeLib.getInstance().getDownloadProgress();
				callback.updateProgress(book.getId(), (float) progress);
	    		Log.d("DOWNLOAD_DRM", "Progress " + progress);
			}
		}
		Log.d("DOWNLOAD_DRM", "Download progress finalizado!");
		File fUrl = new File("/data/data/br.com.evridor.ereader.andr/files/url");
		fUrl.delete();
		
	}

	public void setFulfillmentKey(String fulfillmentKey) {
		this.fulfillmentKey = fulfillmentKey;
	}
	
	/**
	 * Returns true when the run reaches its end, even if the native side reports failure or the
	 * token request hits an argument error. Returns false after an exception has been reported
	 * through the callback. The url and last files are deleted first, so later reads reflect only
	 * this run.
	 */
	public boolean fulfillBook(FulfillmentTokenDataRest fulfillmentData)
	{
		this.fulfillmentData = fulfillmentData;
		File fUrl = new File("/data/data/br.com.evridor.ereader.andr/files/url");
		fUrl.delete();
		errorMessage = null;
		
		File last = new File("/data/data/br.com.evridor.ereader.andr/files/last.fullfilmented");
		last.delete();
		
		long start = System.currentTimeMillis();
		try
		{
			// Argument errors while requesting the token are only logged and the call counts as done
			try
			{
				FulfillmentServiceRest.getFulfillmentToken(getFulfillmentKey(), book.getCd(), "VAREJO");
			} catch (NumberFormatException e) {
				com.crittercism.app.Crittercism.logHandledException(e);
				e.printStackTrace();
				return true;
			} catch (IllegalArgumentException e) {
				com.crittercism.app.Crittercism.logHandledException(e);
				e.printStackTrace();
				return true;
			}
			
			try
			{
			    // The token is written as UTF-8 text to the acsm file before the native call.
			    FileOutputStream fOut = new FileOutputStream("/data/data/br.com.evridor.ereader.andr/files/acsm");
			    OutputStreamWriter osw = new OutputStreamWriter(fOut, "UTF8"); 
			    osw.write(fulfillmentData.getFulfillmentToken());
			    osw.close();
			    fOut.close();

				// The monitor runs alongside the native fulfillment below and shares this
				// instance's stopped flag.
				ProgressThread thread = new ProgressThread(this);
				thread.start();
				
				if (!stopped)
				{
					String userID = "";
					User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
				    final SharedPreferences prefs = Configuration.getContext().getSharedPreferences(user.getUsername(), Context.MODE_PRIVATE);
				    String anUserID = prefs.getString("userID", null);
				    Log.d("DOWNLOAD_DRM", "login [" + user.getUsername() + "] / userID [" + anUserID + "]");

					// Without a stored userID in this username's preferences, an empty string is
					// passed.
					if (anUserID != null)
						userID = anUserID;
					
				    NativeLib nativeLib = new NativeLib();
					nativeLib.fulfill(fulfillmentData.getFulfillmentToken(), userID);
						
					
					int result2 = NativeLib.getInstance().getLastStatusMessage();
					
					// Status 0 is taken as success; any other value sends a generic retry message
					// to the user.
					if (result2 == 0)
					{
						WS.log(0, "DOWNLOAD_DRM|" + book.getProdutoId() + "|OK");

						// A stop during fulfillment suppresses onComplete while still returning
						// true.
						if (!stopped) {
							String filePath = readLastFulfillment();
							callback.onComplete(filePath, fulfillmentData);
						}
					}
					else
					{
						String message = NativeLib.getInstance().getLastErrorMessage();
						WS.log(1, "FULLFILMENT|ERROR|" + book.getProdutoId() + "|" + message);
						callback.reportError("Houve um problema no download do arquivo, tente novamente.");
					}
				}
				return true;
				
			} catch (IOException e) {
				com.crittercism.app.Crittercism.logHandledException(e);
				com.analytics.events.Analytics.logEvent("FULLFILL_ERROR");
				callback.reportError("Houve um erro no download do livro");
				return false;
			} catch (Exception e) {
				com.crittercism.app.Crittercism.logHandledException(e);
				
				com.analytics.events.Analytics.logEvent("FULLFILL_ERROR");

				// A message-less exception maps to one support message, and a message containing
				// E_ADEPT_NOT_READY maps to another. Any other message is shown as is.
				if (e.getMessage() == null)
				{
					errorMessage = "Houve um erro ao assinar o livro - ERRO 233 - Por favor, contate o suporte da ebookstore.example";
					WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|ERRO_233");
				} else if (e.getMessage().contains("E_ADEPT_NOT_READY")) {
					errorMessage = "Houve um erro ao assinar o livro - ERRO 234 - Por favor, contate o suporte da ebookstore.example";
					WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|ERRO_234");
				}
				else 
					errorMessage = e.getMessage();

				e.printStackTrace();
				callback.reportError(errorMessage);
				return false;
			}
			
		} catch (ActivationException e) {
			com.crittercism.app.Crittercism.logHandledException(e);
			errorMessage = e.getMessage();
			callback.reportError(errorMessage);
			e.printStackTrace();
			WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|AdobeException");
			return false;
		} catch (SessionException e) {
			com.crittercism.app.Crittercism.logHandledException(e);
			errorMessage = e.getMessage();
			// Unlike the sibling handlers, this one shows a generic message while keeping the
			// exception's own message in errorMessage.
			callback.reportError("Houve um erro no download do livro");
			e.printStackTrace();
			WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|ServerConnException");
			return false;
		} catch (LicensingException e) {
			com.crittercism.app.Crittercism.logHandledException(e);
			errorMessage = e.getMessage();
			callback.reportError(errorMessage);
			e.printStackTrace();
			WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|DRMException");
			return false;
		} catch (ProtocolException e) {
			com.crittercism.app.Crittercism.logHandledException(e);
			errorMessage = e.getMessage();
			callback.reportError(errorMessage);
			e.printStackTrace();
			WS.log(1, "DOWNLOAD_DRM|" + book.getProdutoId() + "|MESSAGE|" + errorMessage);
			return false;
		}
		
	}

	/**
	 * Returns the first line of the url file, or null when the file is missing, empty or
	 * unreadable.
	 */
	public String readCurrentUrl ()
	{
		BufferedReader reader;
        String inputLine = null;
		try {
			File f = new File("/data/data/br.com.evridor.ereader.andr/files/url");
			reader = new BufferedReader(new FileReader(f));

			inputLine = reader.readLine();
			reader.close();
		} catch (FileNotFoundException e1) {
		} catch (IOException e) {
		}

		return inputLine;
	}
	
	public String readLastFulfillment ()
	{
		try
		{
			File last = new File("/data/data/br.com.evridor.ereader.andr/files/last.fullfilmented");
			
			BufferedReader reader = new BufferedReader(new FileReader(last));
	        String inputLine = reader.readLine();
	        if (inputLine != null && inputLine.length() > 0)
	        {
	          String firstDecode = URLDecoder.decode(inputLine, "UTF-8");
	          String decoded = URLEncoder.encode(firstDecode, "UTF-8");
	          URI filePathURI = new URI(decoded);
	          String filePath2 = filePathURI.getPath();

	          filePath2 = filePath2.replace("+", " ");
	          
	          Log.d("DOWNLOAD_DRM", "getLastFulfillment filePathURL[" + filePathURI.toString() + "]");
	          // Without "Editions/", lastIndexOf gives -1, so the first eight characters are
	          // dropped.
	          filePath2 = filePath2.substring(filePath2.lastIndexOf("Editions/") + "Editions/".length(), filePath2.length());
	          inputLine = filePath2;
	        } 
	        reader.close();
	        return inputLine;

		} catch (Throwable e1) {
			throw sneakyThrow(e1);
		}
	}

	public String getFulfillmentKey() {
		return fulfillmentKey;
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T erases to Throwable, so the cast never fails and the original exception propagates
		// undeclared. The RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
