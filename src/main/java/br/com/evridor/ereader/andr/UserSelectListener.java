/*
 * Handles a pick in the user chooser. If the picked username matches the logged-in user's,
 * ignoring case, it shows an already-selected alert. Otherwise it starts the Login activity for
 * result with request code 1, passing that username, an empty password and ignoreCheck "true", and
 * then closes the chooser.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;

import java.util.List;

class UserSelectListener implements DialogInterface.OnClickListener {
    final Shelf shelf;
    /**
     * Untyped list whose entries are cast to User. Because which indexes into it, its order must
     * match the dialog's item order.
     */
    final List users;

    UserSelectListener(Shelf shelf, List list) {
        this.shelf = shelf;
        this.users = list;
    }

    public void onClick(DialogInterface dialog, int which) {
        System.currentTimeMillis();
        try {
            // When no user is logged in, every pick goes to the Login activity.
            if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null && DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equalsIgnoreCase(((User) this.users.get(which)).getUsername())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.shelf);
                builder.setMessage("Este usuário já esta selecionado.");
                builder.setTitle("Login");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                builder.create().show();
            } else {
                Intent intent = new Intent(this.shelf, Login.class);
                intent.putExtra("ignoreCheck", "true");
                intent.putExtra("login", ((User) this.users.get(which)).getUsername());
                intent.putExtra("password", "");
                this.shelf.startActivityForResult(intent, 1);
                this.shelf.dismissUserChooser();
            }
        } catch (Exception e) {
            // Any exception ends the handler with no alert and without starting Login.
            return;
        } finally {
            if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null) {
                DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
            }
        }
    }
}
