/*
 * Handles a tap on the white background button: it switches the reading page to background 0
 * first, then saves page color 0 in the logged-in user's preferences.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

/** 
 * Sets the white page background and saves it
 */
class WhiteBackgroundClickListener implements View.OnClickListener {

    final FontChooserFragment fontFrag;

    /** Create a new WhiteBackgroundClickListener.
     * 
     * @param fontFrag
     */
    WhiteBackgroundClickListener(FontChooserFragment fontFrag) {
        this.fontFrag = fontFrag;		
    }

    @Override
    public void onClick(View v) {

        fontFrag.pageHost.changeBackground(0);

        // The preferences file is named after the logged user, so each user keeps a separate page
        // color.
        SharedPreferences data = fontFrag.pageHost.getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("PAGE_COLOR", 0); 
        editor.commit(); 

    }
}
