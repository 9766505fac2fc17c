/*
 * Handles DownloadTask results: what 0 (success) is ignored, and what 1 (failure) is logged as an
 * analytics event.
 */
package br.com.evridor.ereader.andr.download;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
	final DownloadTask task;
	
	DownloadHandler(DownloadTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {

		}

		if (msg.what == 1) {
			com.analytics.events.Analytics.logEvent("DOWNLOAD_SIMPLE_PROBLEM");
		}
	}

}
