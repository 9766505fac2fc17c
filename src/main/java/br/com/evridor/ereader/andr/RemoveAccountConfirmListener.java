/*
 * Confirms account removal. It deletes the chosen user from the shelf store and broadcasts three
 * actions in order so the library refreshes, reloads and goes home. It then closes the settings
 * screen, sends the ACCOUNT/LOGOUT event and opens Login.
 */
package br.com.evridor.ereader.andr;

import android.content.DialogInterface;
import android.content.Intent;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;

class RemoveAccountConfirmListener implements DialogInterface.OnClickListener {

    final RemoveAccountClickListener owner;
    final User user;

    RemoveAccountConfirmListener(RemoveAccountClickListener removeaccountclicklistener, User user) {
        this.owner = removeaccountclicklistener;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
	DatabaseHelper.getInstance().shelfDao.deleteUser(user);
        // One Intent serves all three broadcasts. Its action is changed only after each
        // sendBroadcast call, so the actions go out in this order.
        Intent intent = new Intent();
        intent.setAction("REFRESH_LIBRARY");
        owner.activity.sendBroadcast(intent);
        intent.setAction("RELOAD_LIBRARY");
        owner.activity.sendBroadcast(intent);
        intent.setAction("GOTO_HOME");
        owner.activity.sendBroadcast(intent);
        owner.activity.finish();
        GoogleAnalytics googleanalytics = new GoogleAnalytics(owner.activity);
        googleanalytics.send("ACCOUNT", "LOGOUT");
        Intent intent1 = new Intent(owner.activity, Login.class);
        owner.activity.startActivity(intent1);
    }
}
