/*
 * Lets other screens drive the shelf activity by broadcast action. Both reload actions start a
 * book sync, and RELOAD_LIBRARY_WITH_ALERT first shows an alert built from the intent's title and
 * message extras. GOTO_HOME returns to the home view and syncs. SHOW_DETAILS calls clickedVitrine
 * only while shelf 0 is open, and REFRESH_LIBRARY redraws the library without syncing.
 * RELOAD_VITRINE matches but does nothing.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

class ShelfActionReceiver extends BroadcastReceiver {

    final Shelf shelf;

    ShelfActionReceiver(Shelf instance) {
        this.shelf = instance;
    }

    public void onReceive(Context context, Intent intent) {
        // A null action is logged as "null", but the equals calls below need a non-null action.
        Log.i("RECEIVER", intent.getAction() + "");
        if(intent.getAction().equals("RELOAD_LIBRARY_WITH_ALERT")) {
            Log.i("SYNC1", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());

            AlertDialog.Builder builder = new AlertDialog.Builder(shelf);

            // getExtras returns null when the intent carries no extras; a missing key only yields
            // null text.
            builder.setMessage(intent.getExtras().getString("message"));
            builder.setTitle(intent.getExtras().getString("title"));
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            builder.create().show();
            // The sync starts as soon as show() returns, not when OK is tapped, because show does
            // not block.
            shelf.syncBooks();
        }
        if(intent.getAction().equals("RELOAD_LIBRARY")) {
            Log.i("SYNC1", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
            shelf.syncBooks();
        }
        if(intent.getAction().equals("GOTO_HOME")) {
            Log.i("SYNC2", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
            shelf.gotoHome();
            shelf.syncBooks();
        }
        if(intent.getAction().equals("RELOAD_VITRINE")) {
        }

        if(intent.getAction().equals("SHOW_DETAILS")) {
            if(shelf.currentOpenedShelf == 0) {
                shelf.clickedVitrine();
            }
        }

        if(intent.getAction().equals("REFRESH_LIBRARY")) {
            shelf.updateLibraryScreen();
        }
    }
}
