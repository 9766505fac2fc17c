/*
 * Negative button of the cancel-download dialog. Clicking it does nothing beyond closing the
 * dialog, so the download goes on.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

class CancelDownloadCancelListener implements android.content.DialogInterface.OnClickListener
{

    final BookClickListener owner;

    CancelDownloadCancelListener(BookClickListener bookclicklistener)
    {
        owner = bookclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
