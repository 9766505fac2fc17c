/*
 * Static helpers that take a tapped shelf book to either a download or the reader.
 * openBookOrDownload is the entry point: entries whose ID starts with VITRINE go to store details,
 * downloaded books go to openReader, and other books pass internet and cd checks before reaching
 * downloadBook. downloadBook queues a DOWNLOAD_BOOK job, or starts AdobeActivationThread when the
 * user still needs vendor activation; that thread queues the same job once activation succeeds.
 * Methods that start activities or post to the UI thread cast the context to Activity.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.loja.smartphone.DetalhesLojaTab;

import java.io.File;

public class ShelfTools
{
	/** Get the book file path from Saraiva path or Adobe path */
	public static String getBookPath(LivroCliente book)
	{
		String filename = null;
		
		// An absolute filename is returned without an existence check, and openReader checks it
		// later. A relative name is tried first in the app's Digital Editions folder, then in the
		// reader folder on external storage.
		if (book.getFilename().startsWith("/"))
			filename = book.getFilename();
		else if (new File("/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/" + book.getFilename()).exists())
			filename = "/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/" + book.getFilename();
		else if (new File(Configuration.getExternalPath() + "/Saraiva Digital Reader/" + book.getFilename()).exists())
			filename = Configuration.getExternalPath() + "/Saraiva Digital Reader/" + book.getFilename();
			
		// Null when a relative name exists in neither folder, for example book.epub missing from
		// both. openReader treats null as file not found.
		return filename;
	}
	
	/** Start the Adobe ID activation thread */
	public static void activateAdobeAccount(final Context c, final LivroCliente book)
	{
		final User u = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		
		// Activation runs only for a non-LOCAL user who has an Adobe ID and a vendor_activated
		// flag still at 0. Otherwise nothing happens, and the book is not queued either.
		if ((u != null) && !u.getUsername().equalsIgnoreCase("LOCAL") && (u.getAdobeID() != null) && (u.getVendor_activated() == 0))
		{
			final ProgressDialog progress = new ProgressDialog(c);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setMessage("Atualizando conta Adobe....");
			// Cancelling the dialog does not stop the thread, so ActivationFinishedTask can still
			// queue the download.
			progress.setCancelable(true);
			progress.show();
			
			new AdobeActivationThread(u, c, book, progress).start();
		}
	}
	
	/** Show message on screen */
	public static void showAlert(Context context, String msg)
    {
		((Activity)context).runOnUiThread(new MessageDialogTask(context, msg));
    }
	
	/** Start the open shelf activity */
	public static void openShelf(Context context, String cd, String type)
	{
		Intent leaf = new Intent(context, GrupoOpenShelf.class);
		leaf.putExtra("cd", cd);
		leaf.putExtra("type", type);
		((Activity)context).startActivity(leaf);
	}
	
	/** Start the download the book */
	public static void downloadBook(Context context, LivroCliente book)
	{
		// Does nothing when offline, when Configuration already lists the book as downloading, or
		// when no user is logged in.
		if ((InternetChecker.getInstance().status(context))
				&& (!Configuration.isDownloading(book))
				&& (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null))
		{
			// check if logged user needs the Adobe activation before download
			if ((DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null) && !DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equalsIgnoreCase("LOCAL") && (DatabaseHelper.getInstance().shelfDao.getLoggedUser().getAdobeID() != null) && (DatabaseHelper.getInstance().shelfDao.getLoggedUser().getVendor_activated() == 0))
				ShelfTools.activateAdobeAccount(context, book);
			else
			{
				// Marking the book before enqueueing makes a second tap fail the isDownloading
				// check instead of queuing the job twice.
				Configuration.addDownload(book);
				// Same arguments as in ActivationFinishedTask, so both paths queue the same
				// DOWNLOAD_BOOK job for the logged user.
				DatabaseHelper.getInstance().groupDao.enqueue(null, 1, 0, "DOWNLOAD_BOOK", null, book.getId(), DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
			}
		}
	}
	
	/** Open the tablet menu 2nd level activity */
	public static void openTabletLevel2(Context a, String menu)
	{
		Intent g = new Intent(a, GrupoOpenTabletLevel2.class);
		g.putExtra("url", menu);
		((Activity)a).startActivity(g);
	}
	
	/** Download or open book depending on download status */
	public static void openBookOrDownload(Context a, LivroCliente book)
	{
		// The null check guards startsWith. These entries never reach the download path.
		if ((book.getId() != null) && book.getId().startsWith("VITRINE"))
			openStoreDetails(a, "" + book.getProdutoId());
		else if (book.getDownloaded() == 0)
		{
			if (!InternetChecker.getInstance().status(a))
			{
				AlertDialog.Builder alertInternet = new AlertDialog.Builder(a);
				alertInternet.setMessage("Você precisa de uma conexão com a internet");
				alertInternet.setTitle("Internet");
				alertInternet.setPositiveButton("OK", null);
				alertInternet.setCancelable(true);
				alertInternet.create().show();
			}
			else if ((book.getCd() == null) || (book.getCd().length() == 0))
			{
				AlertDialog.Builder alertInternet = new AlertDialog.Builder(a);
				alertInternet.setMessage("Sua biblioteca esta desatualizada, clique no botão atualizar ( botão inferior direito ) para habilitar o download deste livro.");
				alertInternet.setTitle("Internet");
				alertInternet.setPositiveButton("OK", null);
				alertInternet.setCancelable(true);
				alertInternet.create().show();
			}
			else
			{	
				// If checkLoggedUser fails, no message is shown and no download starts.
				if (DatabaseHelper.getInstance().shelfDao.checkLoggedUser())
				{
					Intent it = new Intent();
				    it.setAction("DOWNLOAD_PROGRESS");
				    it.putExtra("username", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
				    it.putExtra("bookId", book.getId());
				    // The broadcast is sent before downloadBook's own checks, so listeners can
				    // receive it even when the download is then skipped, for example while the
				    // book is already downloading.
				    a.sendBroadcast(it);
				    
				    downloadBook(a, book);
				}
			}
		}
		else
			openReader(a, book);
	}
	
	/** Open the store details activity */
	public static void openStoreDetails(Context a, String codigo)
	{
		Intent d = new Intent(a, DetalhesLojaTab.class);
		d.putExtra("codigo", codigo);
		((Activity)a).startActivity(d);
	}
	
	/** Start the NativeLib epub reader */
	public static void openReader(Context context, LivroCliente book)
	{
		// send analytics
		new GoogleAnalytics(context).send("BOOK", "OPEN", book.getId(), "LIBRARY");
		
		// The open count is incremented and saved even when the file turns out to be missing
		// below.
		book.setOpenCount(book.getOpenCount() + 1);
		DatabaseHelper.getInstance().bookDao.updateBook(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), book);
		
		String path = ShelfTools.getBookPath(book);
		
		// Covers both a null path and an absolute filename that points to a missing file.
		if ((path == null) || !(new File(path).exists()))
		{
			new GoogleAnalytics(Configuration.getContext()).send("ERROR", "BOOK_OPEN", "Arquivo não encontrado", book.getId(),book.getNomeExtenso(),"0",Configuration.clientId);
		
			Log.e("SHELF_TOOLS", "Arquivo [" + path + "] do livro [" + book.getNomeExtenso() + "] nao encontrado!");
			Toast.makeText(context, "Arquivo não encontrado", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Log.d("SHELF_TOOLS", "Abrindo livro: " + book);
			// NativeLib is reset before the reader starts, as SplashHandler also does before
			// opening a local file.
			NativeLib.getInstance().reset();
			
			Intent read = null;
			// The reader class is chosen by isTablet here, whereas SplashHandler chooses it by
			// screen diagonal.
			if (Configuration.isTablet())
				read = new Intent(context, br.com.evridor.ereader.andr.PaginaTabNormal.class);	
			else
				read = new Intent(context, br.com.evridor.ereader.andr.PaginaPhoneNormal.class);	
			
			// Calls getBookPath a second time; this returns the path checked above unless the
			// files changed in between.
			read.putExtra("path", ShelfTools.getBookPath(book));
			read.putExtra("id", book.getId());
			((Activity)context).startActivity(read);
		}
	}
}
