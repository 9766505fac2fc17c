/*
 * On click, broadcasts an intent with action SHOW_MARGEM from the given AnotacoesMarcacoes
 * activity and then finishes that activity, so the broadcast goes out before it closes.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

class AnotacoesMarginListener implements View.OnClickListener {
	final AnotacoesMarcacoes activity;
	
	AnotacoesMarginListener(AnotacoesMarcacoes activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction("SHOW_MARGEM");
		activity.sendBroadcast(intent);
		activity.finish();
    }
	
}
