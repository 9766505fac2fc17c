/*
 * Builds store search requests, fetches their responses as text over HTTP POST with Basic
 * authentication, and starts SearchTask with the search arguments. The search methods record the
 * filters in alAF and pass their arguments to SearchTask. searchTxt(String, String) composes the
 * full query from the text, those filters, an optional suffix and a page size, and stores it in
 * the static URL. It then either reads a bundled raw resource or calls searchText. searchTxt(int)
 * reuses the stored URL with an offset, so it depends on an earlier query having been built by
 * some instance.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.beldelix.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Search {

	/**
	 * Holds the last query built by searchTxt(String, String); being static, it is shared by every
	 * Search instance, which lets a new instance page through an earlier search.
	 */
	public static String URL;
	/**
	 * Filters for the next query, set by search(String, List, String); searchTxt(String, String)
	 * iterates it, so it must not be null there.
	 */
	List<BOAf> alAF;
	SearchCallback onSearch;

	public Search(SearchCallback onSearch) {
		this.onSearch = onSearch;
	}

	/**
	 * Joins all lines of the stream without their line breaks, decoding with the platform default
	 * charset. On a read error the text read so far is returned, and the reader is closed whenever
	 * it was opened.
	 */
	private String getStringFromInputStream(InputStream stream) {
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		String line;
		try {
			reader = new BufferedReader(new InputStreamReader(stream));
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Log.i("TEXT", "" + builder.toString());
		return builder.toString();
	}

	/**
	 * Reads a raw resource as text, ending each line, the last included, with '\n'; returns null
	 * if reading fails.
	 */
	public static String readRawTextFile(Context ctx, int resId) {
		InputStream inputStream = ctx.getResources().openRawResource(resId);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();

		try {
			while ((line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				buffreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return text.toString();
	}

	/**
	 * Sends a POST to url with a preemptive Basic Authorization header and returns the body as one
	 * line of text. Only status 200 counts as success; any other status, timeout or I/O failure
	 * reaches the caller as the original exception, unchecked. A new client is built per call and
	 * its connection manager shut down in finally, so no connection outlives the call.
	 */
	private String searchText(String url) {
		DefaultHttpClient httpClient = null;
		try {
			Log.d("DEBUG", "URL EST: " + url);
			HttpParams httpParameters = new BasicHttpParams();
			// Connect and read waits are each capped at 20000 ms, i.e. 20 s.
			int timeoutConnection = 20000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			int timeoutSocket = 20000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(url);
			UsernamePasswordCredentials creds = new UsernamePasswordCredentials(
					"YOUR_SEARCH_USER", "YOUR_SEARCH_PASSWORD");
			BasicScheme scheme = new BasicScheme();
			Header authorizationHeader = scheme.authenticate(creds, httpPost);
			httpPost.addHeader(authorizationHeader);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			int statusCode = httpResponse.getStatusLine().getStatusCode();

			String response = "";
			if (statusCode == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				response = getStringFromInputStream(httpEntity.getContent());
			} else {
				throw new Exception("ACCESS ERROR - STATUS: " + statusCode);
			}
			return response;
		} catch (Exception e) {
			// Passes checked exceptions on to the caller without declaring them
			throw Search.<RuntimeException>sneakyThrow(e);
		} finally {
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
	}


	/**
	 * Pages through the last built query: an offset of 20 turns URL into URL + "&srt=20". URL must
	 * already hold a query, otherwise the request string starts with "null".
	 */
	final String searchTxt(int pagestool) {
		return searchText(URL + "&srt=" + pagestool);
	}

	final String searchTxt(String query, String pagestool)
			throws UnsupportedEncodingException {
		// Page size: 10 results per request, or 40 on tablets.
		int pages = 10;
		if (Configuration.isTablet())
			pages = 40;
		String qw = "https://busca.store.example/search?w="
				+ URLEncoder.encode(query, "UTF-8")
				+ "&facetControl=test*(count=0),cat1*(count=0),disponibilidade*(count=0)&isort=price&ts=json-full";
		Log.i("SEARCH", "" + qw);
		StringBuilder filterCriteria = new StringBuilder();
		// The first filter opens an &af= parameter and each later one follows an encoded space
		// (%20); filters cat1:livrodigital and autor:x give &af=cat1:livrodigital%20autor:x.
		for (int i = 0; i < alAF.size(); i++) {
			BOAf filter = alAF.get(i);
			if (filterCriteria.length() == 0)
				filterCriteria.append("&af=" + filter.af.toString() + ":"
						+ filter.id);
			else
				filterCriteria.append("%20" + filter.af.toString() + ":"
						+ filter.id);

		}
		qw = qw + filterCriteria.toString();
		// pagestool is appended verbatim, so any separator it needs must be inside the string; cnt
		// always comes last, which the comparison below relies on.
		if (!AppUtils.isEmptyString(pagestool))
			qw = qw + pagestool;
		qw = qw + "&cnt=" + pages;

		// Kept so that searchTxt(int) can page through this same query.
		this.URL = qw;
		Log.i("AA", "" + qw);
		// The default catalogue query is answered from a bundled resource instead of the server
		if (qw
				.equals("https://busca.store.example/search?w=*&facetControl=test*(count=0),cat1*(count=0),disponibilidade*(count=0)&isort=price&ts=json-full&af=cat1:livrodigital&cnt="
						+ pages))
			return readRawTextFile(Configuration.getContext(), R.raw.search);
		else
			return searchText(qw);

	}

	public void search(int posicao) {
		new SearchTask(this).execute(new Object[] { posicao });
	}

	public void search(EditText etPesquisar, List<BOAf> afFilters,
			String sortOrder) {
		search(etPesquisar.getText().toString(), afFilters, sortOrder);
	}

	/**
	 * An empty query becomes "*" and a null sort order "" before both go to SearchTask; since
	 * URLEncoder leaves "*" unchanged, an empty query with only the cat1:livrodigital filter and
	 * no suffix matches the bundled-resource query. Only exceptions thrown while starting the task
	 * reach onSearchError here.
	 */
	public void search(String query, List<BOAf> filter, String sortOrder) {
		try {
			this.alAF = filter;
			new SearchTask(this).execute(new Object[] {
					AppUtils.isEmptyString(query) ? "*" : query,
					sortOrder == null ? "" : sortOrder });
		} catch (Exception e) {
			onSearch.onSearchError(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
