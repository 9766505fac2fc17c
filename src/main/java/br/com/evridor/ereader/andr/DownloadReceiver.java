/*
 * Applies download broadcasts to the book shown in one BookDownloadView. An abort-all broadcast
 * removes the cover's progress bar. A progress broadcast is applied only when its username matches
 * the logged user and its bookId matches the view's book. Every registered view receives each
 * broadcast, but only the matching view acts on it.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

class DownloadReceiver extends BroadcastReceiver {
	final BookDownloadView downloadView;

	DownloadReceiver(BookDownloadView downloadView) {
		this.downloadView = downloadView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("DOWNLOAD_ABORT_ALL")) {
			downloadView.coverView.removeProgressBar();
		}
		if (intent.getAction().equals("DOWNLOAD_PROGRESS")) {
			User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
			// When nobody is logged in, the user check fails first and no progress is shown.
			if (user != null && intent.getExtras().getString("username").equals(user.getUsername()) && intent.getExtras().getString("bookId") != null && intent.getExtras().getString("bookId").equals(downloadView.book.getId())) {
				downloadView.coverView.setProgressBar((ProgressBar) null);
				// percent is a fraction, so 0.42 becomes progress 42 below.
				float progress = intent.getExtras().getFloat("percent");
				// When an error is present, a dialog is shown, but the progress update below still
				// runs.
				if (intent.getExtras().getString("error") != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("" + intent.getExtras().getString("error"));
					builder.setTitle("Download");
					builder.setPositiveButton("OK", null);
					builder.setCancelable(true);
					AlertDialog dialog = builder.create();
					dialog.show();
				}
				downloadView.coverView.progressBar.setProgress((int) (progress * 100));
				// Exact float comparison means only the fractions 1 and -1 remove the bar.
				if (progress * 100 == 100 || progress * 100 == -100) {
					downloadView.coverView.removeProgressBar();
				}
			}
		}

	}
}
