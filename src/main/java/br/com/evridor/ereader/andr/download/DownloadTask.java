/*
 * Background task that copies download.getUrl() into download.getFilename() in 1 KB chunks. It
 * then posts message 0 to its DownloadHandler on success, or 1 on any exception. doInBackground
 * copies the untyped params into a String array for downloadFile, which ignores them and returns
 * null. download must be set before the task executes.
 */
package br.com.evridor.ereader.andr.download;

import android.os.AsyncTask;
import android.os.Handler;

import br.com.evridor.ereader.andr.entity.VODownload;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;

public class DownloadTask extends AsyncTask  {
	Handler handler;
	public VODownload download;
	
	public DownloadTask()
	{
		super();
		// The no-argument Handler binds to the constructing thread's Looper, so the task must be
		// built on a thread that has one.
		this.handler = new DownloadHandler(this);
	}
	
	public void updateProgress(String... args)
	{
		
	}
	
	protected String downloadFile(String... args) {
		InputStream input = null;
		OutputStream output = null;
		try {
			URL url = new URL(download.getUrl());
			URLConnection conection = url.openConnection();
			conection.connect();

			// download the file
			input = new BufferedInputStream(url.openStream());
			output = new FileOutputStream(download.getFilename());

			byte data[] = new byte[1024];
			int count;
			while ((count = input.read(data)) != -1) {
				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			handler.sendEmptyMessage(1);
		} finally {
			// Closes whatever was opened when an exception interrupts the copy. On the normal path
			// the streams were already closed above.
			closeQuietly(output);
			closeQuietly(input);
		}

		return null;

	}

	private static void closeQuietly(Closeable stream) {
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} catch (IOException e) {
			// nothing more can be done here
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Arrays.copyOf into String[] throws ArrayStoreException if any param is not a String.
		return downloadFile(Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	public void onProgressUpdate(Object[] progress) {
		updateProgress((String[]) progress);
	}

}
