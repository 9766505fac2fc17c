/*
 * Runs one book download for DownloadService and reports back to it. The service sets service and
 * download, then calls download(), which picks a path by book type. CNT books go through the
 * BookFulfiller with a fulfillment token. Samples are fetched by the FileDownloader from a fixed
 * storage location with no token. Other books get a token whose download URL the FileDownloader
 * fetches into a file named from the cleaned title. Both helpers get this object as callback,
 * onComplete records the file and finalizes a token, and stop() flips the cancel flags shared with
 * both helpers.
 */
package br.com.evridor.ereader.andr.download;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.NativeLib;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.entity.VODownload;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.srv.FulfillmentFinalizeServiceRest;
import br.com.evridor.ereader.andr.srv.FulfillmentServiceRest;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.rest.message.FulfillmentTokenDataRest;

import com.crittercism.app.Crittercism;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.StringReader;
import java.text.Normalizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class BookDownloader {

	private LivroCliente book;
	/**
	 * Must be set before download(), because reportError, updateProgress and onComplete all
	 * forward to it.
	 */
	public DownloadService service;
	public VODownload download;
	public String username;

	/**
	 * Set by stop() and reset by download(); while true, onComplete skips recording the file and
	 * finalizing the token.
	 */
	public boolean cancelled = false;
	private long startTime;
	public boolean downloading;

	// control to stop the download if the user cancels it
	BookFulfiller cntDownloader;
	FileDownloader fileDownloader;
	public String fileName;
	public ImageView imageView;

	/**
	 * Each instance creates its own fulfiller and file downloader, so stop() only affects
	 * downloads started through this instance.
	 */
	public BookDownloader() {
		cancelled = false;
		startTime = System.currentTimeMillis();
		downloading = false;
		GoogleAnalytics ga = new GoogleAnalytics(Configuration.getContext());
		ga.send("DOWNLOAD", "START", this.book != null ? this.book.getCd() : "", "LIBRARY");
		// temp file used by the native library
		NativeLib.getInstance().setTempFile("/data/data/br.com.evridor.ereader.andr/files/file.temp");
		cntDownloader = new BookFulfiller();
		fileDownloader = new FileDownloader();
	}

	/**
	 * Removes every occurrence of each character in chars, one character at a time; for example
	 * removeChars("a(b)c", "()") gives "abc". An empty chars returns str unchanged.
	 */
	public static String removeChars(String str, String chars) {
		for (int i = 0; i < chars.length(); ++i) {
			str = str.replace(String.valueOf(chars.charAt(i)), "");
		}
		return str;
	}

	/**
	 * Returns the concatenated values of the child nodes of the first descendant element named
	 * child, or null when parent is null, is not an element, or has no such descendant.
	 */
	public static String getElementText(Node parent, String child) {
		if (parent == null) {
			return null;
		}
		if (parent.getNodeType() == Node.ELEMENT_NODE) {
			final NodeList fstNm = ((Element) parent).getElementsByTagName(child);
			if (fstNm != null && fstNm.getLength() > 0) {
				final StringBuilder sb = new StringBuilder();
				final NodeList childNodes = fstNm.item(0).getChildNodes();
				for (int i = 0; i < childNodes.getLength(); ++i) {
					sb.append(childNodes.item(i).getNodeValue());
				}
				return sb.toString();
			}
		}
		return null;
	}

	/**
	 * NFD splits accented letters into a base letter plus a combining mark, and the ASCII filter
	 * then drops the marks, so "Ação" becomes "Acao" and then "acao" after lowercasing; other
	 * non-ASCII characters are dropped entirely.
	 */
	public static String stripAccents(String s) {
		s = Normalizer.normalize(s, Normalizer.Form.NFD);
		s = s.replaceAll("[^\\p{ASCII}]", "");
		s = s.toLowerCase();
		return s;
	}

	/**
	 * Parses the XML text and returns the text of the first loc element anywhere under the root,
	 * or null when there is none; malformed XML throws SAXException.
	 */
	public static String parseLocation(String xml) throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// don't resolve external entities where the parser supports it
		try {
			// A parser that rejects these features throws here and is then used with its defaults.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
		}
		DocumentBuilder db = dbf.newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));
		Document doc = db.parse(is);
		Element element = doc.getDocumentElement();

		@SuppressWarnings("unused")
		NodeList l1 = element.getElementsByTagName("loc");

		return getElementText(element, "loc");
	}

	/**
	 * Sets the stop flags on both helpers and this object's cancelled flag, so a later onComplete
	 * does not record the file.
	 */
	public void stop() {
		downloading = false;
		cancelled = true;
		cntDownloader.stopped = true;
		fileDownloader.cancelled = true;
		GoogleAnalytics ga = new GoogleAnalytics(Configuration.getContext());
		ga.send("DOWNLOAD", "STOP");
	}

	/**
	 * Forwards to the service, which broadcasts the error with percent -1 and cancels the progress
	 * notification.
	 */
	public void reportError(String info) {
		downloading = false;
		service.reportDownloadError(download, info);
	}

	/**
	 * Forwards to the tracked download record with no error info; the service ignores values of 1
	 * or more.
	 */
	public void updateProgress(String bookId, float percent) {
		service.updateProgress(download, percent, null);
	}

	/**
	 * Exceptions from recording or finalizing are logged and swallowed, so the caller never sees
	 * them. A null token, as for samples, skips finalization.
	 */
	public void onComplete(String filePath, FulfillmentTokenDataRest token) {
		GoogleAnalytics ga = new GoogleAnalytics(Configuration.getContext());
		ga.send("DOWNLOAD", "COMPLETE", book.getId());

		downloading = false;
		try {
			if (!cancelled) {

				service.finishDownload(book.getId(), filePath);

				if (token != null) {
					// finalize the fulfillment on the server
					FulfillmentFinalizeServiceRest.getFulfillmentTokenFinalize(token.getCdFufillment(), token.getCdAtivacao(), "VAREJO");
				}
			}
		} catch (Exception e) {
			Crittercism.logHandledException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no list was ever stored under this preference file and key, otherwise the
	 * JSON array decoded by Gson.
	 */
	public FinalizeEntry[] loadFinalizeEntries() {
		SharedPreferences settings = Configuration.getContext().getSharedPreferences("TOKEN_FINALIZE", 0);
		String json = settings.getString("list", null);
		if (json == null) {
			return null;
		} else {
			GsonBuilder gsonb = new GsonBuilder();
			return gsonb.create().fromJson(json, FinalizeEntry[].class);
		}
	}

	/**
	 * Returns false on any failure; failures caught here are also reported to the service before
	 * returning.
	 */
	public boolean download(LivroCliente book, String fulfillmentKey) {
		this.book = book;
		cancelled = false;

		// Clearing the flags here lets the same instance run again after stop().
		cntDownloader.stopped = false;
		fileDownloader.cancelled = false;
		boolean success = true;

		try {
			WS.getBookConfiguration(book.getId());

			if (book.getTipoLivroSigla().equalsIgnoreCase("CNT")) {
				FulfillmentTokenDataRest token = null;
				token = FulfillmentServiceRest.getFulfillmentToken(fulfillmentKey, book.getCd(), "VAREJO");
				// For a uuid such as "a:b:c" with format "epub" the file URL is "c.epub". A uuid
				// with only one colon makes index 2 throw ArrayIndexOutOfBoundsException, handled
				// below as a missing URL.
				if (book.getUuid().contains(":")) {
					cntDownloader.bookUrl = book.getUuid().split(":")[2] + "." + book.getFormato();
				} else {
					cntDownloader.bookUrl = book.getUuid() + "." + book.getFormato().trim();
				}
				cntDownloader.setFulfillmentKey(fulfillmentKey);
				cntDownloader.book = book;
				cntDownloader.callback = this;
				if (!cntDownloader.fulfillBook(token)) {
					success = false;
				}
			} else {
				FulfillmentTokenDataRest token;

				// remove special characters from the book name before using it as file name
				char[] nosFalarJapones = new char[] {
						'\'', '(', ')', '<', '>', '[', ']', '{', '}', '\\', '/', '+', '"', '=', '?', '!', '@', '#', '$', '|', '%', 'ˆ', '^', '~', '&', '*', '.', ',', ':',
						';',
				};

				// Example: a title "Dom Casmurro (Ed. 2)" loses its parentheses and dot, giving
				// "Dom Casmurro Ed 2", then "dom casmurro ed 2"; spaces are kept.
				String nameBook = removeChars(book.getNomeExtenso(), String.valueOf(nosFalarJapones));
				nameBook = stripAccents(nameBook);

				this.fileDownloader.book = book;
				this.fileDownloader.callback = this;
				// SAM books get a "SAM-" prefix, so a SAM file and another book with the same
				// title and format get different paths.
				this.fileDownloader.url = "/data/data/br.com.evridor.ereader.andr/Documents/Digital Editions/" + (this.book.getTipoLivroSigla().equalsIgnoreCase("SAM") ? "SAM-" : "")
						+ nameBook + "." + book.getFormato().toLowerCase().trim();

				// samples are downloaded straight from the samples storage
				if (book.getId().startsWith("SAMPLE-")) {
					String url = "https://s3-sa-east-1.amazonaws.com/sdr.v0001/samples/" + book.getUuid().split(":")[2] + "." + book.getFormato().trim();
					Log.i("URL: ", "" + url);
					// Samples pass a null token, so onComplete has nothing to finalize.
					if (!this.fileDownloader.download(url, null)) {
						success = false;
					}
				} else {
					token = FulfillmentServiceRest.getFulfillmentToken(fulfillmentKey, book.getCd(), "VAREJO");
					Log.i("TOKEN", "FOR CD: " + book.getCd() + " | " + token.getUrlDownload());
					// The token is passed along; onComplete finalizes it when it is non-null.
					if (!this.fileDownloader.download(token.getUrlDownload(), token)) {
						success = false;
					}
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// Covers the lookups of the third uuid field for CNT books and samples.
			reportError("Url não encontrada");
			success = false;
		} catch (Exception e) {
			Crittercism.logHandledException(e);
			e.printStackTrace();

			reportError(e.getLocalizedMessage());
			success = false;

			// The error event carries the logged user's client ID, or a fixed guest label when no
			// user or ID is available.
			String login = "convidado";
			if (DatabaseHelper.getInstance().shelfDao != null) {
				User customer = DatabaseHelper.getInstance().shelfDao.getLoggedUser();

				if (customer != null && customer.getClientID() != null) {
					login = customer.getClientID();
				}
			}

			GoogleAnalytics ga = new GoogleAnalytics(Configuration.getContext());
			ga.send("ERROR", "DOWNLOAD", e.getLocalizedMessage(), book.getId(), book.getNomeExtenso(), "-1", login);

		}
		return success;
	}
}
