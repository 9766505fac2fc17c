/*
 * Click handler on the AnotacoesMarcacoes screen that sends a READING_NORMAL broadcast and then
 * finishes that screen.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class ReadingNormalClickListener implements android.view.View.OnClickListener {
  final AnotacoesMarcacoes marcacoes;

  ReadingNormalClickListener(AnotacoesMarcacoes marcacoes) {
    this.marcacoes = marcacoes;
  }

  // Returns to normal reading mode and closes this screen
  public void onClick(View v) {
    Intent broadcastIntent = new Intent();
    broadcastIntent.setAction("READING_NORMAL");
		// The broadcast carries no extras; only the action identifies it to receivers.
		marcacoes.sendBroadcast(broadcastIntent);
     marcacoes.finish();
  }
}
