/*
 * Click handler on the Configuracao screen. It sends the "HELP"/"TOS" event pair through
 * GoogleAnalytics, then starts the Termos activity from that same screen.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class TermsClickListener implements View.OnClickListener {

    final Configuracao activity;

    TermsClickListener(Configuracao activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	    new GoogleAnalytics(activity).send("HELP", "TOS");
        Intent intent = new Intent(activity, Termos.class);
        activity.startActivity(intent);
    }
}
