/*
 * Click handler on the Configuracao screen. It sends the "HELP"/"ABOUT" event pair through
 * GoogleAnalytics, then starts the SobrePhone activity from that same screen.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class AboutClickListener implements View.OnClickListener {

    final Configuracao activity;

    AboutClickListener(Configuracao activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	    new GoogleAnalytics(activity).send("HELP", "ABOUT");
        Intent intent = new Intent(activity, SobrePhone.class);
        activity.startActivity(intent);
    }
}
