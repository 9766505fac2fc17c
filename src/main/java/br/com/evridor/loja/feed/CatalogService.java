/*
 * Fetches XML text from fixed HTTP endpoints, keeps a copy of each response in the app cache
 * directory, and passes the text to this package's parsers to build store, area and product lists.
 * fetchContent is the single path to the network. It first asks readFreshCache for a copy younger
 * than four hours; otherwise it reads the URL and stores the result through writeCache. Both cache
 * methods derive the file name from the URL through AppHelper.md5Hex, so they find the same file.
 * The search and load methods only build request URLs and pick the parser that reads the response.
 */
package br.com.evridor.loja.feed;

import android.util.Log;

import br.com.evridor.loja.db.VOLoja;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.util.AppHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class CatalogService {
	
	// returns the cached content for the url if it is less than 4 hours old
	public static String readFreshCache(String url) {
		
		// A null or empty URL skips the cache entirely and yields null, which fetchContent treats
		// as a miss.
		if (url != null && url.length() > 0) {
			
			String fileName = AppHelper.md5Hex(url);
			
			File temp = AppHelper.appContext.getCacheDir();
			try {
				temp.mkdir();
			} catch(Exception e) {
				
			}
			
			String cachePath = AppHelper.appContext.getCacheDir().getAbsolutePath() + "/" + fileName;
			File file = new File(cachePath);
			
			// lastModified gives 0 for a file that does not exist, so the expiry becomes four
			// hours after the epoch and a missing file takes the TOO OLD branch and returns null.
			long lastMod = file.lastModified();
			
			// 4 * 60 * 60 * 1000 = 14,400,000 ms, so a file written at time T is served while now
			// is below T + 14,400,000 and is treated as stale from then on.
			long newtime =lastMod + 4 * 60 * 60 * 1000;  
			long now = System.currentTimeMillis();
			
			if (now < newtime) {
				return AppHelper.readFile(file);
			} else {
				Log.i("CACHE", "TOO OLD");
			}
			
			
		}
		
		return null;
	}
	
	/**
	 * Overwrites any earlier file for the same URL, which also resets its modification time and so
	 * restarts the four-hour window checked by readFreshCache.
	 */
	public static void writeCache(String url, String content) {
		
		String fileName = AppHelper.md5Hex(url);
		
		String cachePath = AppHelper.appContext.getCacheDir().getAbsolutePath();
		File temp = new File(cachePath);
		// Creates the cache directory if it is absent before writing into it; a failure here is
		// ignored and would surface as the write below failing.
		try {
			temp.mkdir();
		} catch(Exception e) {
			
		}
		
		cachePath = AppHelper.appContext.getCacheDir().getAbsolutePath();
		
		temp = new File(cachePath);
		try {
			temp.mkdir();
		} catch(Exception e) {
			
		}
		
		String cachePath2 = cachePath + "/" + fileName;
		File cache = new File(cachePath2);
		
		try
        {
   
			// Any IOException while opening or writing is swallowed, so a failed write only means
			// the next call for this URL goes to the network again.
			BufferedWriter writer = new BufferedWriter(new FileWriter(cache));
            writer.write(content);
            writer.close();
        }
        catch(IOException e)
        {
           
        }
		
		
	}
	
	
	/**
	 * Returns the cached text when tryCache is set and a fresh copy exists, otherwise reads the
	 * URL. A false tryCache only skips the lookup: the network result is still written to the
	 * cache.
	 */
	public static String fetchContent(String urls, boolean tryCache) throws IOException { 
		
		if (tryCache) {
			String cache = readFreshCache(urls);
			 
			if (cache != null) {
				Log.i("WS", "FROMCACHE");
				return cache;
			}
		}
		
		Log.i("WS", "FROMNET");
		Log.i("URL", "" + urls);
		
		InputStreamReader is = null;
		BufferedReader br = null;
		
		StringBuffer buffer = new StringBuffer();
		
		try {
			
			URL url = new URL(urls);
		    is = new InputStreamReader(url.openStream());
			br = new BufferedReader(is);
			String read;
		
			// readLine drops line terminators and the lines are appended with no separator, so a
			// body of "<a>\n<b>" becomes "<a><b>"; the cached copy holds this joined text too.
			while((read=br.readLine()) != null) {
			   buffer.append(read);
			}
			
			// Reached only after the whole body is read; if opening or reading throws, the
			// IOException propagates to the caller and nothing is cached.
			writeCache(urls, buffer.toString());
			
		} finally {
			if (is != null) { is.close(); }
			if (br != null) { br.close(); }
		}
		
		return buffer.toString();
		
	}
	 
	
	/**
	 * Fetches the twenty regional store files in array order, each through the cache, parses them
	 * with one shared StoreXmlParser and concatenates the stores into one list. An IOException on
	 * any file aborts the whole load.
	 */
	public static ArrayList loadAllStores() throws IOException {
		
		
		String[] vv = new String[20];
		
		
		
		vv[0] = "/nossas-lojas/am.xml";
		vv[1] = "/nossas-lojas/ba.xml";
		vv[2] = "/nossas-lojas/ce.xml";
		vv[3] = "/nossas-lojas/df.xml";
		vv[4] = "/nossas-lojas/es.xml";
		vv[5] = "/nossas-lojas/go.xml";
		vv[6] = "/nossas-lojas/mg.xml";
		vv[7] = "/nossas-lojas/pa.xml";
		vv[8] = "/nossas-lojas/pb.xml";
		vv[9] = "/nossas-lojas/pe.xml";
		vv[10] = "/nossas-lojas/pr.xml";
		vv[11] = "/nossas-lojas/rj.xml";
		vv[12] = "/nossas-lojas/rj_niteroi.xml";
		vv[13] = "/nossas-lojas/rn.xml";
		vv[14] = "/nossas-lojas/rs.xml";
		vv[15] = "/nossas-lojas/rs_caxias.xml";
		vv[16] = "/nossas-lojas/sc.xml";
		vv[17] = "/nossas-lojas/sp.xml";
		vv[18] = "/nossas-lojas/sp_interior.xml";
		vv[19] = "/nossas-lojas/se.xml";
		
	
	
		ArrayList parsedResults = new ArrayList();
		StoreXmlParser parser = new StoreXmlParser();
		
		
		for(int i=0; i < vv.length; i++) {
			
			String addr = vv[i].toString();
			String url = "http://www.bookstore.example" + addr;
			
			String xml = fetchContent(url, true);  
			ArrayList<VOLoja> parsed = parser.parseStores(xml);
			parsedResults.addAll(parsed);
			
		}
		
		return parsedResults;
		
	}
	
	
	/**
	 * The response is always read through the cache; tryCache is only passed on to
	 * AreaParser.parseAreas. The query is form-encoded, so "dom casmurro" is sent as dom+casmurro.
	 */
	public static ArrayList searchStores(String query, boolean tryCache) throws IOException { 
		
		String url = "http://www.bookstore.example/pesquisaweb/pesquisaweb.dll/pesquisaxml?FILTRON1=X&ESTRUTN1=&ORDEMN1=E&MODELON1=XMLMOBILE&ITEMQTD=50&PALAVRASN1=" + URLEncoder.encode(query);
		String xml = fetchContent(url, true); 
		
		Log.i("XML: ", "" + xml);
		
		return new AreaParser().parseAreas(xml, tryCache);
	}
	
	
	
	/**
	 * The ISBN is appended to the URL without encoding. Returns the first parsed product, or null
	 * when the parser yields null or an empty list.
	 */
	public static VOProduto searchFirstProduct(String isbn13) throws IOException {
		
		String url = "http://www.bookstore.example/pesquisaweb/pesquisaweb.dll/pesquisaxml?FILTRON1=H&ESTRUTN1=&ORDEMN1=E&MODELON1=XMLMOBILEITEM&PALAVRASN1=" + isbn13;
		
		String xml = fetchContent(url, true); 
		List<VOProduto> parsed = new ProductDetailParser().parseProduct(xml);
		
		
		
		if (parsed != null && parsed.size() > 0) {
			for(int i=0; i < 1; i++) {
				 return parsed.get(i);
			}
		}
		
		return null;
		
	}
	
	
	/**
	 * Only the query is encoded; category is appended to ESTRUTN1 exactly as given.
	 */
	public static ArrayList searchProducts(String query, String category) throws IOException { 
		
		String p = "FILTRON1=&ORDEMN1=E&ITEMINI=1&ITEMQTD=50&MODELON1=XMLMOBILE&PALAVRASN1=" + URLEncoder.encode(query) + "&ESTRUTN1=" + category;
		String url = "http://www.bookstore.example/pesquisaweb/pesquisaweb.dll/pesquisaxml?" + p;
		String xml = fetchContent(url, true); 
		Log.i("XML: ", "" + xml);
		ArrayList parsed = new ProductListParser().parseProductList(xml);
		
		Log.i("RESULT: ", "" + parsed.size());
		
		return parsed;
		
	}
	
	public static ArrayList fetchProductsFromUrl(String url) throws IOException {
		
		String xml = fetchContent(url, true); 
		return new ProductListParser().parseProductList(xml);
		
	}
	
	
	/**
	 * Parses the one response twice: results[0] holds the areas from AreaParser and results[1] the
	 * products from ProductListParser.parseProductList, while tryCache again only reaches
	 * AreaParser.
	 */
	public static ArrayList[] searchStoresAndProducts(String query, boolean tryCache) throws IOException { 
		
		
		  
		String url2 = "http://www.bookstore.example/pesquisaweb/pesquisaweb.dll/pesquisaxml?FILTRON1=X&ESTRUTN1=&ORDEMN1=E&ITEMQTD=50&MODELON1=XMLMOBILE&PALAVRASN1=" + URLEncoder.encode(query);
		String xml2 = fetchContent(url2, true);
		
		Log.i("XML: ", "" + xml2);
		
		ArrayList[] results = new ArrayList[2];
		results[0] = new AreaParser().parseAreas(xml2, tryCache);
		results[1] = new ProductListParser().parseProductList(xml2);
		
		
		
		return results;
		
	}
	
	
	/**
	 * Expects products as direct children of the root element, unlike fetchProductsFromUrl, whose
	 * parser looks for them under a produtos child.
	 */
	public static ArrayList searchProductsFromRoot(String url) throws IOException {
		
		String xml = fetchContent(url, true);
		Log.i("XML", "" + xml);
		return new ProductListParser().parseProductsFromRoot(xml);
		
	}
	
	
	
	
}
