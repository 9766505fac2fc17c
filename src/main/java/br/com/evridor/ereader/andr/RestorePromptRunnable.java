/*
 * Shows the restore prompt on the SettingsClickListener's settings activity. It warns that all
 * books and accounts will be removed and the app closed. "Restaurar" goes to
 * RestoreConfirmListener and "Fechar" to RestoreCancelListener.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;

class RestorePromptRunnable implements Runnable {

    final SettingsClickListener owner;

    RestorePromptRunnable(SettingsClickListener settingsClickListener) {
        owner = settingsClickListener;
    }

    @Override
    public void run() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(owner.settings);
        localBuilder.setMessage("Deseja restaurar as configurações iniciais do Leitor Exemplo? Todos os livros e contas serão removidos e o aplicativo será fechado.");
        localBuilder.setPositiveButton("Restaurar", new RestoreConfirmListener(this));
        localBuilder.setNegativeButton("Fechar", new RestoreCancelListener(this));
        localBuilder.setCancelable(true);
        localBuilder.create().show();
    }
}
