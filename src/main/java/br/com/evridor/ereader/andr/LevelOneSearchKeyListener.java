/*
 * Turns Enter in the level-one search box into a search. On the Enter key-down it opens the search
 * screen and passes the box text as the "query" extra.
 */
package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class LevelOneSearchKeyListener implements View.OnKeyListener {

	final GrupoOpenTabletLevel1 activity;
	final EditText searchBox;

	LevelOneSearchKeyListener(GrupoOpenTabletLevel1 activity, EditText searchBox) {
		this.activity = activity;
		this.searchBox = searchBox;		
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean result = false;

		//Start search
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)){

			// Only the Enter key-down is consumed. The Enter key-up and every other key return
			// false and go on to other handlers.
			result = true;

			//Open the search screen
			Intent myIntent = new Intent(activity, LojaBusca.class);
			myIntent.putExtra("query", searchBox.getText().toString());
			activity.startActivity(myIntent);    

		}

		return result;
	}

}
