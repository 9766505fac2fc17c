/*
 * Click handler on the annotations screen: it broadcasts an intent with action READING_FLOW and
 * then finishes that activity. Receivers registered for the action decide what happens next.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class ReadingFlowClickListener implements View.OnClickListener {

    final AnotacoesMarcacoes annotations;

    ReadingFlowClickListener(AnotacoesMarcacoes instance) {
        this.annotations = instance;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("READING_FLOW");
        annotations.sendBroadcast(intent);
        annotations.finish();
    }
}
