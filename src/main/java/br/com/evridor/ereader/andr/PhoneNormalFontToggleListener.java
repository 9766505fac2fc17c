/*
 * Sets the font button's image to the active drawable, then passes that same button to invertFont.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ImageView;

class PhoneNormalFontToggleListener implements View.OnClickListener {

    final PaginaPhoneNormal normal;
    final ImageView btCloseFont;

    PhoneNormalFontToggleListener(PaginaPhoneNormal normal, ImageView btCloseFont) {
        this.normal = normal;
        this.btCloseFont = btCloseFont;
    }

    public void onClick(View v) {
        btCloseFont.setImageResource(R.drawable.type_active);
        // invertFont runs after the image change, so whatever it sets on the button wins.
        normal.invertFont(btCloseFont);
    }
}
