/*
 * Runs a device and user activation through the native library and records the result in the local
 * database, the shared preferences and the remote log. activate holds the NativeLib instance's
 * lock for the whole sequence. It first restores the device key from backup when the key file is
 * missing or empty. On status 0 it stores the user's IDs, marks the user activated and saves the
 * device and user IDs; on any other status it backs up the keys, deletes the activation file and
 * maps the native error text to a checked exception. factivate does the same local bookkeeping
 * without calling the native activation.
 */
package br.com.evridor.ereader.andr.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.evridor.ereader.andr.NativeLib;
import br.com.evridor.ereader.andr.exception.AuthException;
import br.com.evridor.ereader.andr.exception.LicenseException;
import br.com.evridor.ereader.andr.exception.NetworkException;
import br.com.evridor.ereader.andr.exception.ParseException2;
import br.com.evridor.ereader.andr.exception.StorageException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.srv.WS;

import java.io.File;

public class AdobeTool {

    public static void activate(String rendezvousieURI, String realm, String nameId, boolean remove) throws LicenseException,
            ParseException2, NetworkException, StorageException, AuthException {
        // Locking on the singleton keeps other code that synchronizes on the same instance from
        // interleaving, so the status and error message read below belong to this runActivation
        // call.
        synchronized (NativeLib.getInstance()) {
            try {
                File devkeyFile = new File("/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
                // The restore runs only when the key file is absent or zero length; any exception
                // from the check or the restore is swallowed, so activation still goes ahead.
                if (!devkeyFile.exists() || devkeyFile.length() == 0) {
                    DatabaseHelper.getInstance().shelfDao.restoreKeysIfBackupValid();
                }
            } catch (Exception e) {}

            // Executa a ativacao e recupera o ID do usuario
            String externalUserID = NativeLib.getInstance().runActivation(rendezvousieURI, realm, nameId);
            // Only a status of 0 counts as success; every other value takes the failure branch.
            if (NativeLib.getInstance().getLastStatusMessage() == 0) {
                // Grava o ID Adobe do usuario
                if (!remove) {
                    DatabaseHelper.getInstance().shelfDao.updateAdobeId(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), realm, nameId);
                    Log.d("COUNT", "" + DatabaseHelper.getInstance().shelfDao.listUsers().size());
                    if (DatabaseHelper.getInstance().shelfDao.listUsers().size() == 1) {
                        DatabaseHelper.getInstance().shelfDao.findByUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
                    }

                    // Marcar usuario como logado
                    DatabaseHelper.getInstance().shelfDao.setActivated2(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), 1);

                    // Limpa o usuario logado em cache na UserDao
                    UserDao.loggedUser = null;
                }

                // Backup da DeviceKey
                DatabaseHelper.getInstance().shelfDao.backupKeys();

                // Salva o deviceID nas SharedPreferences

                SharedPreferences.Editor edit = Configuration.getContext()
                        .getSharedPreferences("HARDWARE", Context.MODE_PRIVATE).edit();
                edit.putString("deviceId", Configuration.deviceId);
                edit.commit();

                // Salva o userID nas SharedPreferences
                edit = Configuration.getContext()
                        .getSharedPreferences(realm, Context.MODE_PRIVATE).edit();
                edit.putString("userID", externalUserID);
                edit.putBoolean("userReactivated", true);
                edit.commit();

                Log.d("AdobeTool", "deviceId[" + Configuration.deviceId + "] userID[" + externalUserID + "]");

                WS.log(0, "ACTIVATED");
            } else {
                // Backup da DeviceKey
                DatabaseHelper.getInstance().shelfDao.backupKeys();

                // Limpar o activation.xml
                File actXMLFile = new File("/data/data/br.com.evridor.ereader.andr/.adept/activation.xml");
                // The activation file is removed after each failed attempt, whether or not it
                // exists; delete simply returns false when it is absent.
                actXMLFile.delete();

                String errorMsg = NativeLib.getInstance().getLastErrorMessage();
                Log.e("ERROR", "" + errorMsg);
                WS.log(1, "ACTIVATION_FAILED|" + errorMsg);

                // The first match wins, in this order: too many activations gives ParseException2,
                // stream error gives NetworkException, auth failed gives StorageException, expired
                // request gives AuthException, and any other text gives LicenseException.
                if (NativeLib.getInstance().getLastErrorMessage().contains("E_ACT_TOO_MANY_ACTIVATIONS")) {
                    throw new ParseException2();
                } else if (NativeLib.getInstance().getLastErrorMessage().contains("E_STREAM_ERROR")) {
                    throw new NetworkException();
                } else if (NativeLib.getInstance().getLastErrorMessage().contains("E_AUTH_FAILED")) {
                    throw new StorageException();
                } else if (NativeLib.getInstance().getLastErrorMessage().contains("E_ADEPT_REQUEST_EXPIRED")) {
                    throw new AuthException();
                } else {
                    throw new LicenseException();
                }
            }
        }
    }

    /**
     * Records the logged user as activated, storing rendezvousieURI and realm as the IDs. There is
     * no native call, no lock, no status check and no failure path, and only the device ID
     * preference is written, not a user ID.
     */
    public static void factivate(String rendezvousieURI, String realm) {
        try {
            File devkeyFile = new File("/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
            if (!devkeyFile.exists() || devkeyFile.length() == 0) {
                DatabaseHelper.getInstance().shelfDao.restoreKeysIfBackupValid();
            }
        } catch (Exception e) {
        }

        // Grava o ID Adobe do usuario
        DatabaseHelper.getInstance().shelfDao.updateAdobeId(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), rendezvousieURI, realm);
        Log.i("COUNT", "" + DatabaseHelper.getInstance().shelfDao.listUsers().size());
        if (DatabaseHelper.getInstance().shelfDao.listUsers().size() == 1) {
            DatabaseHelper.getInstance().shelfDao.findByUsername(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
        }

        // Marcar usuario como logado
        DatabaseHelper.getInstance().shelfDao.setActivated2(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), 1);

        // Backup da DeviceKey
        DatabaseHelper.getInstance().shelfDao.backupKeys();

        // Limpa o usuario logado em cache na UserDao
        UserDao.loggedUser = null;

        // Salva o deviceID nas SharedPreferences
        SharedPreferences.Editor edit = Configuration.getContext()
                .getSharedPreferences("HARDWARE", Context.MODE_PRIVATE).edit();
        edit.putString("deviceId", Configuration.deviceId);
        edit.commit();

        WS.log(0, "ACTIVATED");
    }
}
