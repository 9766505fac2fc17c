/*
 * Listens for broadcasts on the shelf screen and, on the "REFRESH_LIBRARY" action, starts a
 * background thread that reloads the shelf books.
 */
package br.com.evridor.ereader.andr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

    final GrupoOpenShelf activity;

    RefreshReceiver(GrupoOpenShelf activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action is ignored.
        String action = intent.getAction();

        //Atualiza a biblioteca
        if (action.equals("REFRESH_LIBRARY")) {

            //Refresh the local shelf
            new ShelfRefreshThread(this).start();
        }
    }
}
