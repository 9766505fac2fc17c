/*
 * No-op click handler used by showIconMessage; the button just closes the dialog.
 */
package br.com.beldelix;

import android.content.DialogInterface;

class IconDialogListener implements DialogInterface.OnClickListener
{

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
}
