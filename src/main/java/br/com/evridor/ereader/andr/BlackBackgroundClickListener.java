/*
 * Handles a tap on the black background button: it saves page color 2 in the logged-in user's
 * preferences, then asks the reading page to switch to that background.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

/** 
 * Saves and sets the black page background
 */
class BlackBackgroundClickListener implements View.OnClickListener {

    final FontChooserFragment fontFrag;

    /** Create a new BlackBackgroundClickListener.
     * 
     * @param fontFrag
     */
    BlackBackgroundClickListener(FontChooserFragment fontFrag) {
        this.fontFrag = fontFrag;		
    }

    @Override
    public void onClick(View v) {

        // The preferences file is named after the logged user, so each user keeps a separate page
        // color.
        SharedPreferences data = fontFrag.pageHost.getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt("PAGE_COLOR", 2); 
        editor.commit();

        fontFrag.pageHost.changeBackground(2);

    }
}
