/*
 * Listener for download completion, error messages and per-book progress.
 */
package br.com.evridor.ereader.andr.download;

public interface DownloadCallback
{
	public void onFinished();
	public void onError(String message);
	public void onProgress(String bookID, float progress);
}
