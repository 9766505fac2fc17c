/*
 * Holds one shared, lazily created list of product entries, each with its own count, and totals
 * their prices and units. Mutators stamp lastModified, change the list, then call
 * persistAndNotify. That sends a local "basketChanged" broadcast and starts a BasketSaveThread,
 * which rewrites the "BASKET" preferences file from the list. load rebuilds the list by looking
 * each stored code up through CatalogService. AppHelper.appContext must be set before loading,
 * saving or broadcasting.
 */
package br.com.evridor.loja;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.evridor.loja.util.AppHelper;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.CatalogService;

import java.util.ArrayList;

public class Basket {
    public ArrayList items;

    private static Basket instance = null;
    /**
     * Milliseconds since the epoch when a mutating call began; setItemCount leaves it unchanged.
     */
    public long lastModified = 0L;

    public static Basket getInstance() {
        if (instance == null) {
            instance = new Basket();
            instance.items = new ArrayList();
        }
        return instance;
    }

    public static Basket ensureInstance() {
        if (instance == null) {
           getInstance();
        }

        return instance;
    }

    /**
     * Sums preco times count over the entries: 10.0 x 2 plus 5.5 x 1 gives 25.5, and an empty
     * basket gives 0.
     */
    public double getTotalPrice() {
        double total = 0D;
        VOProduto p;
        for (int i = 0; i < items.size(); i++) {
            p = (VOProduto) items.get(i);
            total += p.preco * p.count;
        }
        return total;
    }

    /**
     * Linear scan returning the first entry whose codigo equals the argument, or null; each stored
     * entry needs a non-null codigo.
     */
    public VOProduto findItem(String codigo) {
        VOProduto p;
        for (int i = 0; i < items.size(); i++) {
            p = (VOProduto) items.get(i);
            if (p.codigo.equals(codigo)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A known code bumps the existing entry and drops p. Otherwise p itself is stored with count
     * reset to 1, so adding the same code twice leaves one entry with count 2.
     */
    public void addItem(VOProduto p) {
        lastModified = System.currentTimeMillis();
        synchronized (this) {
            VOProduto nP = findItem(p.codigo);
            if (nP != null) {
                nP.count++;
            } else {
                p.count = 1;
                items.add(p);
            }

            persistAndNotify();
        }
    }

    /**
     * Sets the count outright without broadcasting; the code must already be in the basket.
     */
    public void setItemCount(String code, int count) {
        VOProduto p = findItem(code);
        p.count = count;
        saveAsync();
    }

    /**
     * Sums units rather than entries: counts 2 and 3 give 5.
     */
    public int getTotalCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            count += ((VOProduto) items.get(i)).count;
        }
        return count;
    }

    /**
     * Unknown codes are fetched from the catalog; if that lookup throws, the basket is left
     * unchanged but is still saved and broadcast.
     */
    public void addItemByCode(String code) {
        lastModified = System.currentTimeMillis();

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

    public void removeOneItem(String code) {
        lastModified = System.currentTimeMillis();

        synchronized (this) {
            VOProduto p = findItem(code);

            if (p != null) {
                // An entry at count 1 drops to 0 here and is removed.
                p.count--;
                if (p.count <= 0) {
                    items.remove(p);
                }
            }

            persistAndNotify();
        }
    }

    public void removeItem(String code) {
        lastModified = System.currentTimeMillis();

        synchronized (this) {
            VOProduto p = findItem(code);

            if (p != null) {
                items.remove(p);
            }

            persistAndNotify();
        }
    }

    /**
     * Missing quantities default to 1. Codes whose lookup returns null or throws are skipped, so
     * the list can end shorter than the stored count. It broadcasts but does not save.
     */
    public void load() {
        lastModified = System.currentTimeMillis();

        synchronized (this) {
            items.clear();
            SharedPreferences sp = AppHelper.appContext.getSharedPreferences("BASKET", Context.MODE_PRIVATE);

            int count = sp.getInt("count", 0);
            VOProduto p;
            int qtde;
            String codigo;

            // Stored as "codigo_<i>" / "qtde_<i>" pairs
            for (int i = 0; i < count; i++) {
                codigo = sp.getString("codigo_" + i, "");
                qtde = sp.getInt("qtde_" + i, 1);
                try {
                    p = CatalogService.searchFirstProduct(codigo);
                    if (p != null) {
                        p.count = qtde;
                        items.add(p);
                    }
                } catch(Exception ignored) {}
            }

            broadcastChange();
        }
    }

    /**
     * The lock covers only creating the thread; the thread reads items when it runs, not at this
     * call.
     */
    public void saveAsync() {
        synchronized (this) {
            BasketSaveThread thread = new BasketSaveThread(this);
            thread.start();
        }
    }

	/**
	 * Goes through LocalBroadcastManager, so only receivers registered in this process for
	 * "basketChanged" get it.
	 */
	public void broadcastChange() {
		Intent intent = new Intent("basketChanged");
		Log.i("CONTEXT", "" + AppHelper.appContext);
		android.support.v4.content.LocalBroadcastManager.getInstance(AppHelper.appContext).sendBroadcast(intent);
	}

	/**
	 * Listeners are told before the write finishes.
	 */
	public void persistAndNotify() {
		broadcastChange();
		saveAsync();
	}

    public void clearBasket() {
        lastModified = System.currentTimeMillis();

        synchronized (this) {
            items.clear();
            saveAsync();
        }
    }
}
