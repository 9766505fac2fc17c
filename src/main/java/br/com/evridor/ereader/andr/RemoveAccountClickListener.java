/*
 * Starts account removal from the Configuracao screen. With no logged user, or with the user named
 * "LOCAL", it opens the Login screen instead. Otherwise it asks for confirmation, and "Sim" hands
 * the user to RemoveAccountConfirmListener for deletion.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

class RemoveAccountClickListener implements View.OnClickListener {

    final Configuracao activity;

    RemoveAccountClickListener(Configuracao configuracao) {
        activity = configuracao;
    }

    @Override
    public void onClick(View view) {
        User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
        // the "LOCAL" user is the offline account and cannot be removed
        if (user == null || user.getUsername().equals("LOCAL")) {
            Intent intent = new Intent(activity, Login.class);
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Atenção: Todo o conteúdo do usuário será removido do aparelho.");
            builder.setTitle("Remover conta");
            builder.setPositiveButton("Sim", new RemoveAccountConfirmListener(this, user));
            builder.setNegativeButton("Não", new RemoveAccountCancelListener(this));
            // Not cancelable, so Back or a tap outside cannot close it. One of the two buttons
            // must be chosen.
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}
