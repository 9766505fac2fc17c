/*
 * Keeps pairs of screen bookmarks, each a bookmark and the bookmark of the screen after it, so
 * that paging forward or back can be answered from memory before asking the native library.
 * getNextBookmark and getPreviousBookmark scan the list in order. On a miss they call NativeLib
 * while holding its instance lock, then store the new pair through addBookmarkPair, so a later
 * lookup in either direction finds it. One shared instance is created lazily and reused, and clear
 * empties the list.
 */
package br.com.evridor.ereader.andr;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class BookmarkCache {
	private static BookmarkCache instance = null;

	public static BookmarkCache getInstance() {
		if (instance == null)
			instance = new BookmarkCache();
		return instance;
	}

	/**
	 * Returns the same lazily created instance that getInstance returns.
	 */
	public static BookmarkCache getSharedInstance() {
		if (instance == null)
			BookmarkCache.getInstance();
		return instance;
	}
	
	/**
	 * Each entry maps "bookmark" to a bookmark and "next" to the one after it, both stored
	 * trimmed; lookups take the first match in insertion order, so a pair added twice is never
	 * seen the second time.
	 */
	ArrayList<HashMap<String, String>> entries = new ArrayList<HashMap<String, String>>();

	public BookmarkCache() {
	}

	public String getNextBookmark(String startBookmark) {
		if (startBookmark == null || startBookmark.length() == 0)
			return null;
		for (int i = 0; i < entries.size(); i++) {
			HashMap<String, String> e = entries.get(i);
			// Stored values are trimmed and the argument is not, so a bookmark with surrounding
			// spaces misses the cache and goes to the native library.
			if (e.get("bookmark").equals(startBookmark)) {
				Log.i("BOOKMARK",
						"CACHE GET N: [" + startBookmark + "] - ["
								+ e.get("next") + "]");
				return e.get("next").trim();
			}
		}
		// Both native calls run while holding the NativeLib instance lock, so other code locking
		// that object cannot interleave with them.
		synchronized (NativeLib.getInstance()) {
			String nextBookmark = NativeLib.getInstance().getNextScreenBookmark(
					startBookmark);
			// If the library answers with the start bookmark itself, it is asked exactly once
			// more, and that second answer is used whatever it is.
			if (nextBookmark != null && nextBookmark.equals(startBookmark)) {
				Log.i("BOOKMARK", "SHOULD NOT HAPPEN");
				nextBookmark = NativeLib.getInstance()
						.getNextScreenBookmark(startBookmark);
			}
			Log.i("BOOKMARK", "NEXT SCREEN OF " + startBookmark + " IS " + nextBookmark);
			if (startBookmark != null)
				addBookmarkPair(startBookmark, nextBookmark);
			return nextBookmark;
		}
	}

	public void addBookmarkPair(String currentBookmark, String nextBookmark) {
		// Either side being null means no entry is added; duplicates are not checked and simply
		// append.
		if (currentBookmark == null || nextBookmark == null)
			return;
		Log.i("BOOKMARK", "CACHE ADD: ["+currentBookmark+"] - ["+nextBookmark+"]");
		HashMap<String, String> e = new HashMap<String, String>();
		e.put("bookmark", currentBookmark.trim());
		e.put("next", nextBookmark.trim());
		entries.add(e);
	}

	public String getPreviousBookmark(String startBookmark) {
		if (startBookmark == null || startBookmark.length() == 0)
			return null;
		for (int i = 0; i < entries.size(); i++) {
			HashMap<String, String> e = entries.get(i);
			if (e.get("next").equals(startBookmark)) {
				Log.i("BOOKMARK",
						"CACHE GET P: [" + e.get("next") + "] - ["
								+ startBookmark + "]");
				return e.get("bookmark").trim();
			}
		}
		synchronized (NativeLib.getInstance()) {
			String prevBookmark = NativeLib.getInstance()
					.getPreviousScreenBookmark(startBookmark);
			// The pair is stored as (previous, start), so a later getNextBookmark on the previous
			// bookmark also hits.
			if (startBookmark != null)
				addBookmarkPair(prevBookmark, startBookmark);
			return prevBookmark;
		}
	}

	public void clear() {
		entries.clear();
	}

}
