/*
 * No-op click handler used by showMessage; the button just closes the dialog.
 */
package br.com.beldelix;

import android.content.DialogInterface;

class MessageDialogListener implements DialogInterface.OnClickListener
{

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
}
