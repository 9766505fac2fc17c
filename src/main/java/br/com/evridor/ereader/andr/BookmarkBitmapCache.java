/*
 * Keeps a small in-memory list of bitmaps keyed by bookmark id, reached through a lazily created
 * static instance. Each entry is a HashMap with the keys "bookmark" and "bitmap", and lookups scan
 * the list in insertion order.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

public class BookmarkBitmapCache {

	/**
	 * The instance is created on first access, and getInstance and ensureInstance both return this
	 * same object.
	 */
	private static BookmarkBitmapCache instance = null;

	public static BookmarkBitmapCache getInstance() {
		if(instance == null) {
			instance = new BookmarkBitmapCache();
		}
		return instance;
	}

	public static BookmarkBitmapCache ensureInstance() {
		if(instance == null) {
			getInstance();
		}
		return instance;
	}

	ArrayList entries = new ArrayList();

	public Bitmap getBitmap(String id) {
		for(int i = 0; i < entries.size(); i++) {
			HashMap entry = (HashMap) entries.get(i);
			String bookmark = (String) entry.get("bookmark");

			if(bookmark.equals(id)) {
				return (Bitmap) entry.get("bitmap");
			}
		}
		return null;
	}

	/**
	 * The list is trimmed before the id is looked up. With four entries the oldest one is dropped
	 * first, so putBitmap keeps the list at four entries at most. An id already present keeps its
	 * old bitmap, even though the trim may still have removed a different entry.
	 */
	public void putBitmap(String id, Bitmap bitmap) {
		if(entries.size() > 3) {
			HashMap entry = (HashMap) entries.get(0);
			Bitmap oldBitmap = (Bitmap) entry.get("bitmap");
			oldBitmap = null;
			entry.clear();
			entries.remove(0);
		}

		HashMap entry = this.findEntry(id);

		if(entry == null) {
			entry = new HashMap();

			entry.put("bookmark", id);
			entry.put("bitmap", bitmap);

			entries.add(entry);
		}
	}

	public HashMap findEntry(String id) {
		for(int i = 0; i < entries.size(); i++) {
			HashMap entry = (HashMap) entries.get(i);
			String bookmark = (String) entry.get("bookmark");

			if(bookmark.equals(id)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * After clearing, every lookup returns null until putBitmap runs again.
	 */
	public void clear() {
		for(int i = 0; i < entries.size(); i++) {
			HashMap entry = (HashMap) entries.get(i);
			Bitmap oldBitmap = (Bitmap) entry.get("bitmap");
			oldBitmap = null;
		}
		entries.clear();
	}


}
