/*
 * "Fechar" button of the restore prompt. It does nothing, so the dialog closes and all data stays
 * in place.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class RestoreCancelListener implements android.content.DialogInterface.OnClickListener {

    final RestorePromptRunnable owner;

    RestoreCancelListener(RestorePromptRunnable restorepromptrunnable) {
        owner = restorepromptrunnable;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
