package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancel handler for the download progress dialog. It ends the activity with a custom result code.
 */
class DownloadCancelListener2 implements DialogInterface.OnCancelListener {
    
	/** The parent. */
	final DownloadClickListener2 parent;

    /**
     * Instantiates a new download cancel listener2.
     *
     * @param downloadClickListener2 the download click listener2
     */
    DownloadCancelListener2(DownloadClickListener2 downloadClickListener2) {
        
	        this.parent = downloadClickListener2;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // RESULT_FIRST_USER is 1, so the caller's onActivityResult receives 6 here. The caller
        // must test for that value to tell a cancelled download apart.
        parent.activity.setResult(Activity.RESULT_FIRST_USER + 5);
        parent.activity.finish();
    }
}
