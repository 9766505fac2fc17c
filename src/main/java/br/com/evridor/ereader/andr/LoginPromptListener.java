/*
 * Handles a tap on ShelfFragment2's offline cloud image. It acts only when the logged user is a
 * local user. Without a connection it shows a notice; otherwise it logs the username and starts
 * the Login activity. For any other user the tap does nothing.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.helper.InternetChecker;

class LoginPromptListener implements View.OnClickListener {
	final ShelfFragment2 fragment;

	LoginPromptListener(ShelfFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (DatabaseHelper.getInstance().shelfDao.isLocalUserLogged()) {
			if (!InternetChecker.getInstance().status(fragment.getActivity())) {
				AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
				builder.setMessage("Você precisa de uma conexão com a internet");
				builder.setTitle("Internet");
				builder.setPositiveButton("OK", null);
				builder.setCancelable(true);
				AlertDialog dialog = builder.create();
				dialog.show();
			} else {
				Log.i("INFO", "USER IS LOCAL "
						+ DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
				Intent intent = new Intent(fragment.getActivity(), Login.class);
				fragment.getActivity().startActivity(intent);
			}
		}
	}

}
