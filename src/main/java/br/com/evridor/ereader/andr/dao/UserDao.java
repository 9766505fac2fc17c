/*
 * Stores reader accounts in the SQLite user table and tracks which one is signed in, falling back
 * to the account named LOCAL when the signed-in one is missing, not activated or has an empty
 * activation file. Passwords are written with an "ENCRYPTED:" prefix through SimpleCrypto, and
 * each row read passes through decryptPassword, so rows in clear and encrypted form both load. The
 * signed-in username lives in the preferences table and is cached in the static loggedUser, which
 * setLoggedUser clears and refills and getLoggedUser fills lazily. Many methods act through
 * DatabaseHelper's shelfDao rather than this object, but the static cache makes every instance see
 * the same user. File helpers back up and restore the device key files and per-client Backup
 * folders under the app's data directory.
 */
package br.com.evridor.ereader.andr.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.SimpleCrypto;
import br.com.evridor.ereader.andr.srv.WS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class UserDao {
	/**
	 * Only open assigns this; each query method below asks DatabaseHelper for the database on
	 * every call instead of reading this field.
	 */
	public SQLiteDatabase database;
	/**
	 * Static, so one signed-in user is shared by all UserDao instances; null means not loaded yet,
	 * and getLoggedUser then reads preferences again.
	 */
	public static User loggedUser;

	/**
	 * Copies src over dst in one channel transfer; the nested try blocks close the input stream
	 * even when opening dst fails, and close both streams when the transfer throws.
	 */
	private void copyFile(File src, File dst) throws IOException {
		FileInputStream inStream = new FileInputStream(src);
		try {
			FileOutputStream outStream = new FileOutputStream(dst);
			try {
				FileChannel inChannel = inStream.getChannel();
				FileChannel outChannel = outStream.getChannel();
				inChannel.transferTo(0, inChannel.size(), outChannel);
			} finally {
				outStream.close();
			}
		} finally {
			inStream.close();
		}

	}

	/**
	 * Deletes a directory tree depth-first: files and subdirectories first, recursing into each
	 * subdirectory, then the item itself. The result reflects only that final delete, so a child
	 * that could not be removed leaves the directory non-empty and the result false.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {

		if (fileOrDirectory.exists()) {
			File[] dir = fileOrDirectory.listFiles();
			for (int i = 0; i < dir.length; i++) {
				if (dir[i].isDirectory()) {
					deleteRecursive(dir[i]);
				} else {
					dir[i].delete();
				}
			}
		}
		return (fileOrDirectory.delete());
	}

	/**
	 * Empties a directory but keeps it, deleting files one by one and subdirectories through
	 * deleteRecursive; it returns true whatever was removed, also when the directory does not
	 * exist.
	 */
	public static boolean clearDirectory(File filesDirectory) {
		if (filesDirectory.exists()) {
			File[] dir = filesDirectory.listFiles();
			for (int i = 0; i < dir.length; i++) {
				if (dir[i].isDirectory()) {
					deleteRecursive(dir[i]);
				} else {
					dir[i].delete();
				}

			}
		}
		return true;
	}

	/**
	 * Returns the row for the username, or null when there is none, with both password columns
	 * decrypted. Cursor indexes 0 to 9 follow the order of the select list, so changing that list
	 * means shifting every getter.
	 */
	public User findByUsername(String username) {
		User user = null;
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		Cursor cursor = dbd
				.rawQuery(
						"select  "
								+ " adobeID , clientID , firstName, lastName , passwdAdobeID, username, password ,samplesAdded, activated, vendor_activated "
								+ "from user where username=?",
						new String[] { String.valueOf(username) });
		// moveToFirst on an empty result leaves the cursor after the last row, which is how a
		// missing user is detected.
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			user = new User();
			user.setAdobeID(cursor.getString(0));
			user.setClientID(cursor.getString(1));
			user.setFirstName(cursor.getString(2));
			user.setLastName(cursor.getString(3));
			user.setPasswdAdobeID(decryptPassword(cursor.getString(4)));
			user.setUsername(cursor.getString(5));
			user.setPassword(decryptPassword(cursor.getString(6)));
			user.setSamplesAdded(cursor.getInt(7));
			user.setActivated(cursor.getInt(8));
			user.setVendor_activated(cursor.getInt(9));

		}
		cursor.close();
		return user;
	}

	/**
	 * Matches the password in either stored form, the clear text as given or its "ENCRYPTED:" form
	 * from encryptPassword, so a row holding either one is found; returns null when nothing
	 * matches.
	 */
	public User findByUsernameAndPassword(String username, String clearPassword) {
		String encryptedPassword = encryptPassword(clearPassword);

		User user = null;
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		Cursor cursor = dbd
				.rawQuery(
						"select  "
								+ " adobeID , clientID , firstName, lastName , passwdAdobeID, username, password, samplesAdded, activated , vendor_activated "
								+ "from user where username=? and ( password=? or password=?)",
						new String[] { String.valueOf(username),
								String.valueOf(clearPassword),
								String.valueOf(encryptedPassword) });
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			user = new User();
			user.setAdobeID(cursor.getString(0));
			user.setClientID(cursor.getString(1));
			user.setFirstName(cursor.getString(2));
			user.setLastName(cursor.getString(3));
			user.setPasswdAdobeID(decryptPassword(cursor.getString(4)));
			user.setUsername(cursor.getString(5));
			user.setPassword(decryptPassword(cursor.getString(6)));
			user.setSamplesAdded(cursor.getInt(7));
			user.setActivated(cursor.getInt(8));
			user.setVendor_activated(cursor.getInt(9));
		}
		cursor.close();
		return user;
	}

	/**
	 * Empties the app's private data directory and the sample ebooks folder on external storage,
	 * keeping both directories themselves.
	 */
	public void deleteAppData() {
		UserDao.clearDirectory(new File(
				"/data/data/br.com.evridor.ereader.andr"));
		UserDao.clearDirectory(new File("/sdcard/Example Ebooks"));

	}

	/**
	 * Removes the user's rows from user, livro and grp, then its Backup/<clientID> folder. When it
	 * was the signed-in user, the Documents folder is wiped and the session moves to LOCAL, whose
	 * backed-up Documents and .adept folders are then moved back into place.
	 */
	public void deleteUser(User user) {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;
		insertStmt = dbd.compileStatement("delete from user where username=?");
		insertStmt.bindString(1, String.valueOf(user.getUsername()));
		insertStmt.execute();
		insertStmt.close();

		insertStmt = dbd.compileStatement("delete from livro where username=?");
		insertStmt.bindString(1, String.valueOf(user.getUsername()));
		insertStmt.execute();
		insertStmt.close();

		insertStmt = dbd.compileStatement("delete from grp where username=?");
		insertStmt.bindString(1, String.valueOf(user.getUsername()));
		insertStmt.execute();
		insertStmt.close();

		UserDao.deleteRecursive(new File(
				"/data/data/br.com.evridor.ereader.andr/Backup/"
						+ user.getClientID()));

		// With the cache filled this still returns the deleted account, so the comparison works;
		// if the cache was empty, the reload finds no row and the branch is skipped.
		User logged = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		if (logged != null && logged.getUsername()
				.equals(user.getUsername())) {
			// Documents is removed before restoreUserBackup so the renamed LOCAL backup finds its
			// target path free.
			UserDao.deleteRecursive(new File(
					"/data/data/br.com.evridor.ereader.andr/Documents"));
			// LOCAL's sample count is zeroed in the table before setLoggedUser reloads the row, so
			// the cached LOCAL user also starts at 0.
			DatabaseHelper.getInstance().shelfDao.setSamplesAdded2("LOCAL", 0);
			User u = DatabaseHelper.getInstance().shelfDao
					.findByUsername("LOCAL");
			setLoggedUser(u);
			restoreUserBackup(DatabaseHelper.getInstance().shelfDao
					.getLoggedUser());
			if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null)
				DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.setSamplesAdded(0);
		}

	}

	/**
	 * Writes the activated flag for one username; when no row has that username nothing changes.
	 */
	public void setActivated2(String username, int activated) {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd.compileStatement("update user set activated=? where username=?");
			  insertStmt.bindLong(1, activated); insertStmt.bindString(2, username);
		insertStmt.execute();
	        insertStmt.close();
	}

	/**
	 * Stores the Adobe ID and its password exactly as given, not through encryptPassword;
	 * decryptPassword returns an unprefixed value unchanged, so it reads back as written.
	 */
	public void updateAdobeId(String username, String adobeID, String passwd) {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd
				.compileStatement("update user set adobeID=?, passwdAdobeID=? where username=?");
		insertStmt.bindString(1, adobeID);
		insertStmt.bindString(2, passwd);
		insertStmt.bindString(3, username);
		insertStmt.execute();
		insertStmt.close();
	}

	/**
	 * Strips the "ENCRYPTED:" prefix and decrypts the rest with Configuration.key; any other value
	 * is returned unchanged. Example: "ENCRYPTED:abc" splits into "" and "abc", and "abc" is
	 * decrypted. If decryption throws, the prefixed input is returned.
	 */
	public String decryptPassword(String encryptedPassword) {
		if (encryptedPassword.startsWith("ENCRYPTED:")) {
			String passwords[] = encryptedPassword.split("ENCRYPTED:");
			if (passwords[1] != null) {
				try {
					encryptedPassword = SimpleCrypto.decrypt(
							Configuration.key, passwords[1]);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		return encryptedPassword;
	}

	/**
	 * Moves the user's Backup/<clientID>/Documents and .adept folders back into the data directory
	 * by rename; a rename that fails, such as when the backup folder does not exist, is ignored,
	 * and a null user does nothing.
	 */
	public void restoreUserBackup(User u) {
		if (u != null) {
			File f = new File("/data/data/br.com.evridor.ereader.andr/Backup/"
					+ u.getClientID() + "/" + "Documents");
			f.renameTo(new File(
					"/data/data/br.com.evridor.ereader.andr/Documents"));
			f = new File("/data/data/br.com.evridor.ereader.andr/Backup/"
					+ u.getClientID() + "/" + ".adept");
			f.renameTo(new File(
					"/data/data/br.com.evridor.ereader.andr/.adept"));

		}
	}

	/**
	 * Writes the vendor_activated flag for one username, in the same way setActivated2 writes
	 * activated.
	 */
	public void setVendorActivated(String username, int vendor_activated) {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd
				.compileStatement("update user set vendor_activated=? where username=?");
		insertStmt.bindLong(1, vendor_activated);
		insertStmt.bindString(2, username);
		insertStmt.execute();
		insertStmt.close();
	}

	/**
	 * Returns true when the signed-in user may stay signed in, and false after moving the session
	 * to LOCAL. LOCAL always passes; another user fails when both activation flags are 0, or when
	 * activation.xml exists but is empty and the user has its credentials set, in which case both
	 * flags are also cleared. Each failure is reported through WS.log.
	 */
	public boolean checkLoggedUser() {
		if (getLoggedUser() == null) {
			WS.log(1, "CHECKUSER|LOGGEDUSER_IS_NULL");
			Log.i("ERROR", "BAD USER 4");
			DatabaseHelper.getInstance().shelfDao
					.setLoggedUser(DatabaseHelper.getInstance().shelfDao
							.findByUsername("LOCAL"));
			return false;
		} else if (getLoggedUser().getUsername().equals("LOCAL")) {
			return true;
		} else if (DatabaseHelper.getInstance().shelfDao.getLoggedUser()
				.getActivated() == 0
				&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.getVendor_activated() == 0) {
			WS.log(1, "CHECKUSER|IS_NOT_ACTIVATED");
			Log.i("ERROR", "BAD USER 3");

			DatabaseHelper.getInstance().shelfDao
					.setLoggedUser(DatabaseHelper.getInstance().shelfDao
							.findByUsername("LOCAL"));
			return false;
		} else {
			// A missing activation file passes; only a zero-length one fails, and only when the
			// user also has a password, a non-empty Adobe password and a username.
			File f = new File(
					"/data/data/br.com.evridor.ereader.andr/.adept/activation.xml");
			// an empty activation file means the activation is broken
			if (f.exists() && f.length() == 0
					&& DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null
					&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
							.getPassword() != null
					&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
							.getPasswdAdobeID().length() != 0
					&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
							.getUsername() != null) {

				// The cached copy and the table row are both cleared, so signing this user in
				// again later reloads 0 and 0 and fails the not-activated branch.
				DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.setActivated(0);
				DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.setVendor_activated(0);

				DatabaseHelper.getInstance().shelfDao.setActivated2(
						DatabaseHelper.getInstance().shelfDao.getLoggedUser()
								.getUsername(), 0);
				DatabaseHelper.getInstance().shelfDao.setVendorActivated(
						DatabaseHelper.getInstance().shelfDao.getLoggedUser()
								.getUsername(), 0);

				WS.log(1, "CHECKUSER|TRUNC_ACTIVATION_FILE");

				DatabaseHelper.getInstance().shelfDao
						.setLoggedUser(DatabaseHelper.getInstance().shelfDao
								.findByUsername("LOCAL"));

				Log.i("ERROR", "BAD USER 2");
				return false;
			}
			return true;
		}

	}

	/**
	 * Returns "ENCRYPTED:" followed by SimpleCrypto's output for Configuration.key; if encryption
	 * throws it returns the bare "ENCRYPTED", which lacks the colon, so decryptPassword passes it
	 * through unchanged.
	 */
	public String encryptPassword(String clearPassword) {
		String encryptedPassword = "ENCRYPTED";
		try {
			encryptedPassword = "ENCRYPTED:"
					+ SimpleCrypto.encrypt(Configuration.key, clearPassword);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return encryptedPassword;
	}

	/**
	 * Switches the signed-in user: saves the device keys first when the new user is not LOCAL,
	 * stores the username in preferences (an empty string for null) and reloads the cache from the
	 * user table. For a null argument the cache stays null, so the next getLoggedUser looks up the
	 * empty username.
	 */
	public void setLoggedUser(User u) {

		Log.i("SET", u != null ? u.getUsername() : "null");

		if (u != null && !u.getUsername().equals("LOCAL")) {
			DatabaseHelper.getInstance().shelfDao.backupKeys();
		}
		// The cache is cleared before the update, so if the statement throws no earlier user stays
		// cached.
		loggedUser = null;
		SQLiteStatement insertStmt;
		StringBuilder insertStatement = new StringBuilder();
		insertStatement.append("update preferences set loggedUserId=?");
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		insertStmt = dbd.compileStatement(insertStatement.toString());

		if (u != null) {
			insertStmt.bindString(1, u.getUsername());
		} else {
			insertStmt.bindString(1, "");
		}
		insertStmt.execute();
		insertStmt.close();
		// Re-reading the row instead of keeping u picks up the stored flags and decrypted
		// passwords, for example the flags createLocalUser writes for LOCAL just before this call.
		if (u != null)
			loggedUser = findByUsername(u.getUsername());
	}

	/**
	 * Writes the samplesAdded count for one username.
	 */
	public void setSamplesAdded2(String username, int samplesAdded) {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd
				.compileStatement("update user set samplesAdded=? where username=?");
		insertStmt.bindLong(1, samplesAdded);
		insertStmt.bindString(2, username);
		insertStmt.execute();
		insertStmt.close();

	}

	/**
	 * Goes through shelfDao, which shares the static cache; true only when a user is signed in and
	 * that user is LOCAL.
	 */
	public boolean isLocalUserLogged() {
		return (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null && DatabaseHelper
				.getInstance().shelfDao.getLoggedUser().getUsername()
				.equals("LOCAL"));
	}

	/**
	 * Keeps only LOCAL: removes every other user and livro row, deletes the whole Backup and
	 * Documents trees, then signs in LOCAL. Since Backup goes too, the saved copies of the device
	 * key and salt are removed with it.
	 */
	public void deleteNonLocalUsers() {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;
		insertStmt = dbd
				.compileStatement("delete from user where username!='LOCAL'");
		insertStmt.execute();
		insertStmt.close();

		SQLiteDatabase dbd2 = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt2;
		insertStmt2 = dbd2
				.compileStatement("delete from livro where username!='LOCAL'");
		insertStmt2.execute();
		insertStmt2.close();

		UserDao
				.deleteRecursive(new File("/data/data/br.com.evridor.ereader.andr/Backup"));
		UserDao.deleteRecursive(new File(
				"/data/data/br.com.evridor.ereader.andr/Documents"));

		// setLoggedUser with LOCAL skips backupKeys, so the Backup folder is not recreated here.
		setLoggedUser(DatabaseHelper.getInstance().shelfDao
				.findByUsername("LOCAL"));
	}

	/**
	 * Inserts one row with samplesAdded and activated fixed at 0; vendor_activated is not listed,
	 * so it takes the column default. The login password and a non-null Adobe password are stored
	 * with the "ENCRYPTED:" prefix, while a null Adobe ID or Adobe password is stored as an empty
	 * string.
	 */
	public void insertUser(User user) {

		StringBuilder insertStatement = new StringBuilder();
		insertStatement
				.append("insert into user (  adobeID , clientID , firstName, lastName , passwdAdobeID, username, password, samplesAdded , activated ) values ( ?,?,?,?,?,?,? ,0,0)");
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd.compileStatement(insertStatement.toString());

		if (user.getAdobeID() == null) {
			insertStmt.bindString(1, "");
		} else {
			insertStmt.bindString(1, user.getAdobeID());
		}

		insertStmt.bindString(2, user.getClientID());
		insertStmt.bindString(3, user.getFirstName());
		insertStmt.bindString(4, user.getLastName());

		if (user.getPasswdAdobeID() == null) {
			insertStmt.bindString(5, "");
		} else {
			try {
				insertStmt.bindString(5, "ENCRYPTED:"
						+ SimpleCrypto.encrypt(Configuration.key,
								user.getPasswdAdobeID()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		insertStmt.bindString(6, user.getUsername());
		try {
			insertStmt.bindString(7, "ENCRYPTED:"
					+ SimpleCrypto.encrypt(Configuration.key, user
							.getPassword()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		insertStmt.executeInsert();
		insertStmt.close();

	}

	/**
	 * Does the same work as deleteNonLocalUsers: only LOCAL's user and livro rows remain, Backup
	 * and Documents are removed and LOCAL is signed in.
	 */
	public void resetLocalData() {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;

		insertStmt = dbd.compileStatement("delete from user where username!='LOCAL'");
		insertStmt.execute();
		insertStmt.close();

		SQLiteDatabase dbd2 = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt2;
		insertStmt2 = dbd2.compileStatement("delete from livro where username!='LOCAL'");
		insertStmt2.execute();
		insertStmt2.close();

		UserDao.deleteRecursive(new File(
				"/data/data/br.com.evridor.ereader.andr/Backup"));

		UserDao.deleteRecursive(new File(
				"/data/data/br.com.evridor.ereader.andr/Documents"));

		setLoggedUser(DatabaseHelper.getInstance().shelfDao
				.findByUsername("LOCAL"));

	}

	/**
	 * Moves the session to LOCAL first when the signed-in user has both flags at 0, then deletes
	 * every user row with both flags at 0.
	 */
	public void deleteInactiveUsers() {
		if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null
				&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.getActivated() == 0
				&& DatabaseHelper.getInstance().shelfDao.getLoggedUser()
						.getVendor_activated() == 0) {
			Log.i("ERROR", "BAD USER");
			DatabaseHelper.getInstance().shelfDao
					.setLoggedUser(DatabaseHelper.getInstance().shelfDao
							.findByUsername("LOCAL"));
		}
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;
		insertStmt = dbd.compileStatement("delete from user where activated=0 and vendor_activated=0");
		insertStmt.execute();
		insertStmt.close();
	}

	/**
	 * Rewrites each vendor_activated value of 1 to 2 in one statement; other values, including 0,
	 * are untouched, and a second run changes nothing more.
	 */
	public void upgradeVendorActivation() {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		SQLiteStatement insertStmt;
		insertStmt = dbd
				.compileStatement("update user set vendor_activated=2 where vendor_activated=1");
		insertStmt.execute();
		insertStmt.close();
	}

	/**
	 * Copies Backup/last_devicekey and last_devicesalt back into .adept only when both exist and
	 * are non-empty, so an empty or lone backup file never replaces the live keys. mkdirs creates
	 * .adept first, because FileOutputStream does not create parent directories. Errors are
	 * printed and swallowed.
	 */
	public void restoreKeysIfBackupValid() {

		File devicekey = new File(
				"/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
		File devicesalt = new File(
				"/data/data/br.com.evridor.ereader.andr/.adept/devicesalt");

		File last_devicekey = new File(
				"/data/data/br.com.evridor.ereader.andr/Backup/last_devicekey");
		File last_devicesalt = new File(
				"/data/data/br.com.evridor.ereader.andr/Backup/last_devicesalt");

		try {
			File dirs = new File("/data/data/br.com.evridor.ereader.andr/.adept/");
			dirs.mkdirs();

			if (last_devicekey.exists() && last_devicesalt.exists()
					&& last_devicekey.length() > 0
					&& last_devicesalt.length() > 0) {
				copyFile(last_devicekey, devicekey);
				copyFile(last_devicesalt, devicesalt);
				Log.d("RESTORE_KEYS", "Restauracao efetuada com sucesso!!!");
			} else {
				Log
						.w("RESTORE_KEYS",
								"Restauracao NAO executada... Arquivo de backup nao existe ou esta zerado!");
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Copies the live key and salt into Backup only when both exist and are non-empty, so a
	 * zero-length key never overwrites a saved copy. setLoggedUser calls this through shelfDao
	 * before each switch to a non-LOCAL user.
	 */
	public void backupKeys() {

		File devicekey = new File(
				"/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
		File devicesalt = new File(
				"/data/data/br.com.evridor.ereader.andr/.adept/devicesalt");

		File last_devicekey = new File(
				"/data/data/br.com.evridor.ereader.andr/Backup/last_devicekey");
		File last_devicesalt = new File(
				"/data/data/br.com.evridor.ereader.andr/Backup/last_devicesalt");

		try {
			File dirs = new File("/data/data/br.com.evridor.ereader.andr/Backup/");
			dirs.mkdirs();

			if (devicekey.exists() && devicesalt.exists() && devicekey.length()>0
					&& devicesalt.length()>0) {
				copyFile(devicekey, last_devicekey);
				copyFile(devicesalt, last_devicesalt);
				Log.d("BACKUP_KEYS", "Backup efetuado com sucesso!!!");
			} else {
				Log
						.w("BACKUP_KEYS",
								"Backup NAO executado... Arquivo de key nao existe ou esta zerado!");
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	
	/**
	 * Copies the two backup files over the live ones with no existence or size checks. Each copy
	 * has its own try block, so a missing key backup still lets the salt copy run; an empty backup
	 * leaves an empty live file.
	 */
	public void forceRestoreKeys() {
		
		
		File dirs = new File("/data/data/br.com.evridor.ereader.andr/Backup/");
		dirs.mkdirs();
		
		File devicekey = new File("/data/data/br.com.evridor.ereader.andr/.adept/devicekey");
		File devicesalt = new File("/data/data/br.com.evridor.ereader.andr/.adept/devicesalt");
		
		File last_devicekey = new File("/data/data/br.com.evridor.ereader.andr/Backup/last_devicekey");
		File last_devicesalt = new File("/data/data/br.com.evridor.ereader.andr/Backup/last_devicesalt");

	
		try {
			FileChannel src = new FileInputStream(last_devicekey).getChannel();
			FileChannel dst = new FileOutputStream(devicekey).getChannel();
			// transferFrom writes from position 0 of the destination, up to src.size() bytes.
			dst.transferFrom(src, 0, src.size());
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			FileChannel src = new FileInputStream(last_devicesalt).getChannel();
			FileChannel dst = new FileOutputStream(devicesalt).getChannel();
			dst.transferFrom(src, 0, src.size());
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Unlike getLoggedUser, always re-reads preferences and replaces the cache, with null when
	 * there is no preferences row or no matching user.
	 */
	public User loadLoggedUser() {
		SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
		Cursor cursor = null;
		User user = null;

		cursor = dbd.rawQuery("select loggedUserId from preferences", null);
		cursor.moveToFirst();

		if (!cursor.isAfterLast()) {
			user = null;
			String username = cursor.getString(0);
			if (username != null) {
				user = findByUsername(username);
			}
		}
		cursor.close();
		loggedUser = user;
		return loggedUser;
	}

	// retrieving Preferences

	public User getLoggedUser() {
		// Queries only when the cache is empty; a stored username with no matching row leaves the
		// cache null, so each later call repeats the query.
		Cursor cursor;
		User user = null;

		if (loggedUser == null) {
			Log.d("DAOUser", "Nao achou usuario logado... Consultando...");
			SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
			cursor = dbd.rawQuery("select loggedUserId from preferences", null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				user = null;
				String username = cursor.getString(0);
				if (username != null) {
					user = findByUsername(username);
				}
			}
			cursor.close();
			loggedUser = user;
			Log.d("DAOUser", "Encontrado username: " + user);
		}
		return loggedUser;
	}

	/**
	 * Points database at the helper's database, which getDatabase reopens when it was closed.
	 */
	public void open() {
		database = DatabaseHelper.getInstance().getDatabase();
	}

	/**
	 * True when a LOCAL row exists, whatever its activation flags.
	 */
	public boolean hasLocalUser() {
		return findByUsername("LOCAL") != null;
	}

	/**
	 * Loads every user except LOCAL with passwords decrypted; on any error it returns the users
	 * collected so far, possibly none, instead of throwing.
	 */
	public List<User> listUsers() {
		List<User> usuarios = new ArrayList<User>();
		try {

			SQLiteDatabase dbd = DatabaseHelper.getInstance().getDatabase();
			Cursor cursor;
			User user = null;

			cursor = dbd
					.rawQuery(
							"select  "
									+ " adobeID , clientID , firstName, lastName , passwdAdobeID, username, password , samplesAdded, activated, vendor_activated "
									+ "from user where username!='LOCAL' ",
							null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				user = new User();
				user.setAdobeID(cursor.getString(0));
				user.setClientID(cursor.getString(1));
				user.setFirstName(cursor.getString(2));
				user.setLastName(cursor.getString(3));
				user.setPasswdAdobeID(decryptPassword(cursor.getString(4)));
				user.setUsername(cursor.getString(5));
				user.setPassword(decryptPassword(cursor.getString(6)));
				user.setSamplesAdded(cursor.getInt(7));
				user.setActivated(cursor.getInt(8));
				user.setVendor_activated(cursor.getInt(9));
				usuarios.add(user);
				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return usuarios;
	}

	/**
	 * Creates the LOCAL row once, with clientID and username LOCAL and empty names and password.
	 * Only when nobody is signed in are its two flags set to 1 and LOCAL signed in; otherwise
	 * activated stays 0 as insertUser wrote it.
	 */
	public void createLocalUser() {
		try {

			if (!hasLocalUser()) {

				User u = new User();
				u.setClientID("LOCAL");
				u.setUsername("LOCAL");
				u.setFirstName("");
				u.setLastName("");
				u.setPassword("");

				insertUser(u);

				User lu = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
				if (lu == null) {
					// The flags are written before setLoggedUser because it reloads the row, and
					// the cached LOCAL user must carry them.
					DatabaseHelper.getInstance().shelfDao.setActivated2(
							"LOCAL", 1);
					DatabaseHelper.getInstance().shelfDao.setVendorActivated(
							"LOCAL", 1);
					setLoggedUser(u);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
