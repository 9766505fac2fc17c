package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ImageView;

/**
 * Sets the font button's image to active, then gives that same button to invertFont.
 */
class TabFlowFontToggleListener implements View.OnClickListener {

    final PaginaTabFlow flow;
    final ImageView btCloseFont;

    TabFlowFontToggleListener(PaginaTabFlow flow, ImageView btCloseFont) {
        this.flow = flow;
        this.btCloseFont = btCloseFont;
    }

    public void onClick(View v) {
        btCloseFont.setImageResource(R.drawable.type_active);
        // invertFont runs last, so it may change the image just set.
        flow.invertFont(btCloseFont);
    }
}
