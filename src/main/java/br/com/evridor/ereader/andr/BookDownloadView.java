/*
 * Ties one book's cover tile to the book's file and to download broadcasts. The constructor
 * registers a DownloadReceiver on the context for the progress and abort-all actions, and
 * onDetachedFromWindow unregisters it. exportToExternal and importToInternal copy the book's file
 * between the app's internal documents folder and an "Ebook Library" folder on external storage.
 * Each then saves the new location in the book's filename field for the logged user.
 * getLocalFilePath reads that field back, which is why export stores an absolute path and import
 * stores only a bare name.
 */
package br.com.evridor.ereader.andr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class BookDownloadView extends AbsoluteLayout {

	LivroCliente book;
	BookCoverView3 coverView;
	ShelfCallbacks listener;
	private BroadcastReceiver downloadReceiver = new DownloadReceiver(this);
	Context context;

	/**
	 * The copy is a single channel transfer of the whole source size. Each channel is closed in
	 * its own finally block, so the input closes even when opening the output fails. On an
	 * IOException the book record is left as it was, because the filename update runs only after
	 * both channels are closed.
	 */
	public void exportToExternal() throws IOException {
		File src = new File(ShelfTools.getBookPath(this.book));
		File targetDirectory = new File(Configuration.getExternalPath() + "/Ebook Library");
		try {
			targetDirectory.mkdir();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		File target = new File(Configuration.getExternalPath() + "/Ebook Library/" + src.getName());
		FileChannel inputChannel = new FileInputStream(src).getChannel();
		try {
			FileChannel outputChannel = new FileOutputStream(target).getChannel();
			try {
				outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
			} finally {
				outputChannel.close();
			}
		} finally {
			inputChannel.close();
		}
		// Stores the absolute path, so getLocalFilePath returns it as is, without probing either
		// folder.
		book.setFilename(target.getAbsolutePath());
		DatabaseHelper.getInstance().bookDao.updateBookField(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), book, "filename", book.getFilename());
	}

	/**
	 * Takes the progress bar that Configuration keeps for this book's id and hands it to the cover
	 * view. The bar must first be removed from its current parent, because a view can have only
	 * one parent. The cast expects that parent to be an AbsoluteLayout.
	 */
	public void refreshDownloadProgress(int arg0, final int bookIndex) {
		View v = Configuration.getDownloadingProgressView(book.getId());
		if (v != null) {
			@SuppressWarnings("deprecation")
			ViewParent parent = v.getParent();

			AbsoluteLayout l = (AbsoluteLayout) parent;
			try {
				l.removeView(v);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			coverView.setProgressBar((ProgressBar) v);
			this.bringChildToFront(v);
		}
	}

	/**
	 * Works like exportToExternal in the other direction. The book's current filename must be a
	 * readable path here, and the copy goes into the internal documents folder under the same file
	 * name.
	 */
	public void importToInternal() throws IOException {
		File targetDirectory = new File("/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/");
		try {
			targetDirectory.mkdir();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		File target = new File("/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/" + (new File(book.getFilename())).getName());
		File src = new File(book.getFilename());
		FileChannel inputChannel = new FileInputStream(src).getChannel();
		try {
			FileChannel outputChannel = new FileOutputStream(target).getChannel();
			try {
				outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
			} finally {
				outputChannel.close();
			}
		} finally {
			inputChannel.close();
		}
		// Stores only the bare name, which getLocalFilePath resolves by probing the internal
		// folder first.
		book.setFilename(target.getName());
		DatabaseHelper.getInstance().bookDao.updateBookField(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), book, "filename", book.getFilename());
	}

	/**
	 * An absolute value is returned as stored. A bare name is looked up first in the internal
	 * documents folder and then in the external "Ebook Library" folder, so a name present in both
	 * resolves to the internal copy. Returns null when neither file exists.
	 */
	public String getLocalFilePath() {
		if (book.getFilename().startsWith("/")) {
			return book.getFilename();
		}
		String path2 = "/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/" + book.getFilename();
		if (new File(path2).exists()) {
			return path2;
		}
		String path1 = Configuration.getExternalPath() + "/Ebook Library/" + book.getFilename();
		if (new File(path1).exists()) {
			return path1;
		}
		return null;
	}

	/**
	 * The receiver is registered at construction, so it stays active on the context until
	 * onDetachedFromWindow removes it.
	 */
	public BookDownloadView(Context context) {
		super(context);
		this.context = context;
		IntentFilter downloadFilter = new IntentFilter();
		downloadFilter.addAction("DOWNLOAD_PROGRESS");
		downloadFilter.addAction("DOWNLOAD_ABORT_ALL");
		context.registerReceiver(downloadReceiver, downloadFilter);
	}

	public boolean downloading = false;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, for example on a second detach. The catch absorbs that case.
		try {
			context.unregisterReceiver(downloadReceiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
