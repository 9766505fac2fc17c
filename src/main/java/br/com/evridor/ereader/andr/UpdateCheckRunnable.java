/*
 * Starts the web service, then compares the installed version code with the latest one the service
 * reports. When the service's code is higher, it sends message 99 so the shelf handler offers the
 * update.
 */
package br.com.evridor.ereader.andr;

import android.content.pm.PackageManager;

import br.com.evridor.ereader.andr.srv.WS;

class UpdateCheckRunnable implements Runnable {

    final Shelf shelf;

    UpdateCheckRunnable(Shelf instance) {
        this.shelf = instance;
    }

    public void run() {
        shelf.startWS();
        try {
            int i = shelf.getPackageManager().getPackageInfo(shelf.getPackageName(), 0).versionCode;
            int j = WS.getLastestVersion();
            // An installed code of 0 never prompts. Installed 12 against latest 13 sends 99, while
            // 13 against 13 does not.
            if (i != 0 && j > i) {
                shelf.handler.sendEmptyMessage(99);
            }
        } catch (PackageManager.NameNotFoundException _ex) {
        }
    }
}
