/*
 * Background service that works through the download queue stored in the database. Each intent
 * makes onHandleIntent read every pending record, run those belonging to the logged-in user one
 * after another through a BookDownloader, and then delete each record whatever the outcome.
 * Progress and errors reach the UI both as DOWNLOAD_PROGRESS broadcasts and through a single
 * ongoing notification with a fixed id. showDownloadNotification builds that notification into a
 * shared field, which updateProgress then reuses, so it must run first. Completion and failure get
 * their own notifications under increasing ids.
 */
package br.com.evridor.ereader.andr.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.ereader.andr.ShelfPhone;
import br.com.evridor.ereader.andr.ShelfTab;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.entity.VODownload;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.util.List;

public class DownloadService extends IntentService {
	/**
	 * PENDING records are the ones picked up by onHandleIntent, which switches them to RUNNING
	 * before starting.
	 */
	public static final int STATUS_PENDING = 1;
	public static final int STATUS_RUNNING = 2;
	public static final int STATUS_FINISHED = 3;
	/**
	 * Progress notification shared between showDownloadNotification, which creates it, and
	 * updateProgress, which redraws its bar.
	 */
	Notification notification;

	public DownloadService() {
		super("DownloadService");
	}

	/**
	 * Static so ids keep increasing across service instances; each completion or failure
	 * notification gets a new id and stays separate from the progress one.
	 */
	static int nextNotificationId = 0;

	/**
	 * Percent is a fraction: 0.37 is broadcast as 0.37 and draws the bar at 37 of 100, with the
	 * cast truncating, so 0.999 shows 99. Values of 1 or more are skipped, since completion is
	 * handled by finishDownload.
	 */
	public void updateProgress(VODownload download, float percent, String info) {
		if (!(percent >= 1)) {
			Intent intent = new Intent();
			intent.setAction("DOWNLOAD_PROGRESS");
			intent.putExtra("bookId", download.getBookId());
			intent.putExtra("username", download.getUsername());
			intent.putExtra("percent", percent);
			if (info != null) {
				intent.putExtra("error", info);
			}
			sendBroadcast(intent);
			notification.contentView.setProgressBar(R.id.pv, 100, (int) (100 * percent), false);
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(9999, notification);
		}
	}

	/**
	 * Percent -1 marks the broadcast as an error for receivers; the progress notification is
	 * removed rather than updated.
	 */
	public void reportDownloadError(VODownload download, String info) {
		Intent intent = new Intent();
		intent.setAction("DOWNLOAD_PROGRESS");
		intent.putExtra("bookId", download.bookId);
		intent.putExtra("percent", -1f);
		intent.putExtra("username", download.getUsername());
		intent.putExtra("error", info);
		sendBroadcast(intent);
		NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(9999);
	}

	/**
	 * Nothing is shown for a null id or a book missing from the logged user's shelf, and the
	 * shared notification field is then left as it was.
	 */
	public void showDownloadNotification(String bookId) {
		if (bookId != null) {
			LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId);
			if (book != null) {
				Intent notificationIntent;
				if (Configuration.isTablet()) {
					notificationIntent = new Intent(this, ShelfTab.class);
				} else {
					notificationIntent = new Intent(this, ShelfPhone.class);
				}
				PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
				notification = new Notification(R.drawable.logo, null, System.currentTimeMillis());
				// ONGOING keeps the user from swiping it away while the download runs.
				notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
				notification.contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.download_notification);
				notification.contentIntent = contentIntent;
				notification.contentView.setImageViewResource(R.id.icon, R.drawable.logo_p);
				notification.contentView.setTextViewText(R.id.tituloText, "Download: " + book.getNomeExtenso());
				notification.contentView.setProgressBar(R.id.pv, 100, 0, false);
				notification.icon = R.drawable.logo_p;
				NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(9999, notification);
			}
		}
	}

	/**
	 * Runs only for a logged-in user; the library refresh at the end runs in every case.
	 */
	public void finishDownload(String bookId, String filePath) {
		User customer = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		if (customer != null) {
			NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(9999);
			Log.d("DOWNLOAD_SERVICE", "Cancelou a notificacao de progresso de download");
			LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId);
			if (book != null) {
				book.setDownloaded(1);
				book.setFilename(filePath);
				// mark the book as downloaded
				DatabaseHelper.getInstance().bookDao.updateBookDownloaded(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), book, 1);

				// When hasSampleInXml returns true, no completion notification is posted.
				boolean active = DatabaseHelper.getInstance().bookDao.hasSampleInXml(Configuration.getContext(), book.getNomeExtenso(), book.getProdutoId(), book.getTipoLivroSigla());
				if (!active) {
					notifyDownloadComplete(bookId);
				}
			}
		}
		// refresh the library
		Configuration.refreshLibrary();

	}

	/**
	 * Repeats the hasSampleInXml check, so direct callers get the same filter.
	 */
	public void notifyDownloadComplete(String bookId) {
		LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId);
		boolean active = DatabaseHelper.getInstance().bookDao.hasSampleInXml(Configuration.getContext(), book.getNomeExtenso(), book.getProdutoId(), book.getTipoLivroSigla());
		if (!active) {
			NotificationCompat.Builder notification = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.logo_p).setContentTitle("Download completo").setContentText(book.getNomeExtenso());
			NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
			notificationManager.notify(nextNotificationId++, notification.getNotification());
		}
	}

	/**
	 * Needs both a logged-in user and the book on that user's shelf; otherwise nothing is posted.
	 */
	public void notifyDownloadFailed(String bookId) {

		User customer = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		if (customer != null) {
			LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId);
			Intent notificationIntent;
			if (Configuration.isTablet()) {
				notificationIntent = new Intent(this, ShelfTab.class);
			} else {
				notificationIntent = new Intent(this, ShelfPhone.class);
			}

			PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);

			if (book != null) {
				NotificationCompat.Builder notification = new NotificationCompat.Builder(this).setContentIntent(contentIntent).setSmallIcon(R.drawable.logo_p).setContentTitle("Download falhou.").setContentText(book.getNomeExtenso());
				NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
				notificationManager.notify(nextNotificationId++, notification.getNotification());
			}
		}
	}

	/**
	 * Started with intents only; binding is not supported.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * IntentService runs this on its worker thread, one intent at a time, so downloads in the loop
	 * run sequentially and each BookDownloader.download call blocks until it finishes.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		List<VODownload> downloads = DatabaseHelper.getInstance().groupDao.listByStatus(DownloadService.STATUS_PENDING);
		if (downloads.size() > 0) {
			BookDownloader bookDownloader;

			for (int i = 0; i < downloads.size(); i++) {
				VODownload download = downloads.get(i);
				if (download != null) {
					// Records of other users, or whose book is not found, are not started but
					// still reach the delete call below.
					if (download.bookId != null && DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null && DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals(download.getUsername())) {
						LivroCliente bookInfo = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), download.bookId);
						if (bookInfo != null) {
							download.setStatus(DownloadService.STATUS_RUNNING);
							DatabaseHelper.getInstance().groupDao.updateStatus(download);
							// Order matters: the notification must exist before updateProgress
							// redraws it.
							showDownloadNotification(download.bookId);
							updateProgress(download, 0, null);

							// A fresh downloader per record, wired to this service and record
							// before download() so its callbacks can report.
							bookDownloader = new BookDownloader();
							bookDownloader.service = this;
							bookDownloader.download = download;
							bookDownloader.username = download.getUsername();

							boolean success = bookDownloader.download(bookInfo, DatabaseHelper.getInstance().shelfDao.getLoggedUser().getClientID());
							if (!success) {
								notifyDownloadFailed(bookInfo.getId());
							}
							Configuration.refreshLibrary();
							Configuration.endDownload(bookInfo.getId());
						}
					}
				}
				// Runs for every record, including skipped and failed ones.
				DatabaseHelper.getInstance().groupDao.deleteForBook(download);
			}
		}
	}

}
