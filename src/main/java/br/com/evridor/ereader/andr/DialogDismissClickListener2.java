package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener2 implements View.OnClickListener {

    final Shelf shelf;
    final AlertDialog dialog;

    DialogDismissClickListener2(Shelf instance, AlertDialog dialog) {
        this.shelf = instance;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
