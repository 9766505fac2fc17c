package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Sim" of the update prompt: opens the store listing of this package.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {

    final ShelfHandler handler;

    UpdateClickListener(ShelfHandler instance) {
        this.handler = instance;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=br.com.evridor.ereader.andr"));
        handler.shelf.startActivity(intent);
    }
}
