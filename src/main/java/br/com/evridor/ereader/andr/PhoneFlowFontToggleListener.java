package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ImageView;

/**
 * Marks the given icon active, then hands that same icon to the page's invertFont.
 */
class PhoneFlowFontToggleListener implements View.OnClickListener {

    final PaginaPhoneFlow flow;
    final ImageView icon;

    PhoneFlowFontToggleListener(PaginaPhoneFlow flow, ImageView icon) {
        this.flow = flow;
        this.icon = icon;
    }

    public void onClick(View v) {
        // The active image is set before invertFont runs, which may change the icon again.
        icon.setImageResource(R.drawable.type_active);
        flow.invertFont(icon);
    }
}
