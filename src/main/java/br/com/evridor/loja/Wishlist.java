/*
 * Keeps one shared, lazily created list of product entries with per-entry counts, saved to the
 * "WISHLIST" preferences file and announced with a local "wishlistChanged" broadcast. It follows
 * Basket's storage layout and its add and remove rules. Here, though, each change is written on
 * the calling thread, with no locking and no modification stamp. load rebuilds the list by looking
 * each stored code up through CatalogService.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.util.ArrayList;

public class Wishlist {
    public ArrayList items;

    private static Wishlist instance = null;

    public static Wishlist getInstance() {
        if (instance == null) {
            instance = new Wishlist();
            instance.items = new ArrayList();
        }
        return instance;
    }

    public static Wishlist ensureInstance() {
        if (instance == null) {
           getInstance();
        }

        return instance;
    }

    /**
     * Returns the first entry whose codigo equals code, or null.
     */
    public VOProduto findItem(String code) {
        VOProduto p;
        for (int i = 0; i < items.size(); i++) {
            p = (VOProduto)items.get(i);
            if (p.codigo.equals(code)) {
                return p;
            }
        }
        return null;
    }

    /**
     * An existing entry is bumped and p dropped; otherwise p is stored with count 1.
     */
    public void addItem(VOProduto p) {
        VOProduto r = findItem(p.codigo);
        if (r != null) {
            r.count++;
        } else {
            p.count = 1;
            items.add(p);
        }

        persistAndNotify();
    }

    /**
     * If the catalog lookup throws, nothing is added, yet the list is still saved and broadcast.
     */
    public void addItemByCode(String code) {
        VOProduto p = findItem(code);
        if (p != null) {
            p.count++;
        } else {
            try {
                p = CatalogService.searchFirstProduct(code);
                p.count = 1;
                items.add(p);
            } catch (Exception ignored) {

            }
        }

        persistAndNotify();
    }

    public void load() {
        items.clear();
        SharedPreferences sp = AppHelper.appContext.getSharedPreferences("WISHLIST", Context.MODE_PRIVATE);

        int count = sp.getInt("count", 0);
        VOProduto p;
        int qtde;
        String codigo;

        // Stored as "codigo_<i>" / "qtde_<i>" pairs
        for (int i = 0; i < count; i++) {
            codigo = sp.getString("codigo_" + i, "");
            // Missing quantities default to 0 here, where Basket uses 1; entries whose lookup
            // fails are skipped.
            qtde = sp.getInt("qtde_" + i, 0);
            try {
                p = CatalogService.searchFirstProduct(codigo);
                p.count = qtde;
                items.add(p);
            }
            catch(Exception ignored) {}
        }
		broadcastChange();
    }

    public void removeOneItem(String code) {
        VOProduto p = findItem(code);

        if (p != null) {
            // A count of 1 falls to 0 and the entry is removed; unknown codes change nothing.
            p.count--;
            if (p.count <= 0) {
                items.remove(p);
            }
        }

        persistAndNotify();
    }

    /**
     * commit blocks the calling thread until written; an empty list writes no "count" key, which
     * load reads as 0.
     */
    public void save() {
        SharedPreferences sp = AppHelper.appContext.getSharedPreferences("WISHLIST", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();

        edt.clear();

        VOProduto p;

        for (int i = 0; i < items.size(); i++) {
            p = (VOProduto)items.get(i);
            edt.putInt("count", items.size());
            edt.putString("codigo_" + i, p.codigo);
            edt.putInt("qtde_" + i, p.count);
        }
        edt.commit();
    }

	public void broadcastChange() {
		Intent intent = new Intent("wishlistChanged");
		android.support.v4.content.LocalBroadcastManager.getInstance(AppHelper.appContext).sendBroadcast(intent);
	}

	/**
	 * Broadcasts before saving.
	 */
	public void persistAndNotify() {
		broadcastChange();
		save();
	}
}
