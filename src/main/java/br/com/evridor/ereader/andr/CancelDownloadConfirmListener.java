/*
 * Positive button of the cancel-download dialog. It passes the clicked book's id, reached through
 * the owning BookClickListener, to Configuration.removeDownload.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;

import br.com.evridor.ereader.andr.helper.Configuration;

class CancelDownloadConfirmListener implements android.content.DialogInterface.OnClickListener
{

    final BookClickListener owner;

    CancelDownloadConfirmListener(BookClickListener bookclicklistener)
    {
        owner = bookclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which)
    {
        Configuration.removeDownload(owner.book.getId());
    }
}
