package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel handler for the download progress dialog. It ends the activity with a custom result code.
 */
class PedidoOkDownloadCancelListener implements DialogInterface.OnCancelListener {
    
	/** The parent. */
	final PedidoOkDownloadClickListener parent;

    /**
     * Instantiates a new PedidoOk download cancel listener.
     *
     * @param pedidoOkDownloadClickListener the PedidoOk download click listener
     */
    PedidoOkDownloadCancelListener(PedidoOkDownloadClickListener pedidoOkDownloadClickListener) {
        
	        this.parent = pedidoOkDownloadClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // RESULT_FIRST_USER is 1, so the caller's onActivityResult receives 6 here. The caller
        // must test for that value to tell a cancelled download apart.
        parent.activity.setResult(Activity.RESULT_FIRST_USER + 5);
        parent.activity.finish();
    }
}
