/*
 * "Restaurar" button of the restore prompt. It sends the ACCOUNT/UNREGISTER event, deletes all app
 * data through the shelf DAO, then kills the app's own process.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.os.Process;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class RestoreConfirmListener implements android.content.DialogInterface.OnClickListener {

    final RestorePromptRunnable owner;

    RestoreConfirmListener(RestorePromptRunnable restorepromptrunnable) {
        owner = restorepromptrunnable;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)  {
        GoogleAnalytics googleanalytics = new GoogleAnalytics(owner.owner.settings);
        googleanalytics.send("ACCOUNT", "UNREGISTER");
	    DatabaseHelper.getInstance().shelfDao.deleteAppData();
        // The event and the deletion must come before this call, because killing the app's own
        // process stops this code.
        Process.killProcess(Process.myPid());
        owner.owner.settings.finish();
    }
}
