package br.com.evridor.ereader.andr;

import android.content.Intent;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;

/**
 * Opens the login or the user list to change the user
 *
 */
class ChangeUserClickListener implements View.OnClickListener {

	final ShelfOptionsFragment shelfFrag;  

	/** Create a new ChangeUserClickListener.
	 * 
	 * @param shelfFrag
	 */
	ChangeUserClickListener(ShelfOptionsFragment shelfFrag) {
		this.shelfFrag = shelfFrag;
	}

	@Override
	public void onClick(View v) {
		// With no stored users there is no list to choose from, so the login screen opens instead.
		if (DatabaseHelper.getInstance().shelfDao.listUsers().isEmpty()) {
			Intent myIntent = new Intent(shelfFrag.shelfHost, Login.class);
			// Sent as the String "true", so a reader must use getStringExtra, not getBooleanExtra.
			myIntent.putExtra("ignoreCheck", "true");
			// Started from the fragment, so the result for request code 1 is delivered to the
			// fragment.
			shelfFrag.startActivityForResult(myIntent, 1);

		} else{
			shelfFrag.shelfHost.showUserList(false);
		}  


		//deleta o fragment
		shelfFrag.shelfHost.deleteFOptionsFragment();
	}
}
