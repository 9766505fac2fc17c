package br.com.evridor.ereader.andr.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Singleton holding the app's SQLite database and the DAOs that read and write it. The instance
 * is also the lock the DAOs synchronize on. The tables are the ones the DAOs' SQL uses: user,
 * preferences (one row holding the logged user), livro, grp, download, bookmark, annotation and
 * highlight.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "ereader.db";
	private static final int DATABASE_VERSION = 1;

	private static DatabaseHelper instance;

	private SQLiteDatabase database;

	public UserDao shelfDao;
	public BookGroupDao bookDao;
	public AnnotationDao accountDao;
	public AnnotationDao annotationDao;
	public BookmarkDao downloadDao;
	public BookmarkDao bookmarkDao;
	public HighlightDao eventDao;
	public DownloadDao groupDao;

	private DatabaseHelper(Context context) {
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
		accountDao = new AnnotationDao();
		annotationDao = accountDao;
		downloadDao = new BookmarkDao();
		bookmarkDao = downloadDao;
		eventDao = new HighlightDao();
		groupDao = new DownloadDao();
		bookDao = new BookGroupDao();
		shelfDao = new UserDao();
	}

	/**
	 * Opens (creating when missing) the database and replaces the singleton.
	 */
	public static synchronized DatabaseHelper createInstance(Context context) throws IOException {
		if (instance != null) {
			instance.close();
		}
		instance = new DatabaseHelper(context);
		instance.database = instance.getWritableDatabase();
		return instance;
	}

	/**
	 * Returns the singleton, opening the database first when the process has none yet.
	 */
	public static synchronized DatabaseHelper loadInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
			instance.database = instance.getWritableDatabase();
		}
		return instance;
	}

	public static DatabaseHelper getInstance() {
		return instance;
	}

	public SQLiteDatabase getDatabase() {
		if (database == null || !database.isOpen()) {
			database = getWritableDatabase();
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		createTables(db);
	}

	private void createTables(SQLiteDatabase db) {
		db.execSQL("create table if not exists user (adobeID text, clientID text, firstName text, lastName text, "
				+ "passwdAdobeID text, username text, password text, samplesAdded integer default 0, "
				+ "activated integer default 0, vendor_activated integer default 0)");
		db.execSQL("create table if not exists preferences (loggedUserId text)");
		if (android.database.DatabaseUtils.queryNumEntries(db, "preferences") == 0) {
			db.execSQL("insert into preferences (loggedUserId) values (null)");
		}
		db.execSQL("create table if not exists livro (acervoCd text, id text, cd text, encomenda integer, "
				+ "dataInicioleitura integer, dataUltimaLeitura integer, qtdPaginaLida integer, percLido real, "
				+ "produtoId integer, nomeExtenso text, formato text, idioma text, uuid text, qtdPagina integer, "
				+ "tipoDRM text, primeiroAutor text, tipoLivroSigla text, tipoAcaoSigla text, username text, "
				+ "downloaded integer default 0, filename text, currentBookmark text, fontSize integer default -1, "
				+ "sinopse text, openCount integer default 0, borderWidth integer default 0, "
				+ "borderHeight integer default 0, cdPromocao text, shelf integer default 0, grp text, "
				+ "lastUpdate integer default -1)");
		db.execSQL("create table if not exists grp (id integer primary key autoincrement, cd text, name text, "
				+ "urlimagem text, username text)");
		db.execSQL("create table if not exists download (id integer primary key autoincrement, url text, "
				+ "status integer, suportResume integer, type text, filename text, bookId text, username text)");
		db.execSQL("create table if not exists bookmark (id integer primary key autoincrement, bookmarkStart text, "
				+ "bookmarkEnd text, pageStart real, pageEnd real, bookId text)");
		db.execSQL("create table if not exists annotation (id integer primary key autoincrement, bookmarkStart text, "
				+ "bookmarkEnd text, pageStart real, pageEnd real, bookId text, text text)");
		db.execSQL("create table if not exists highlight (id integer primary key autoincrement, bookmarkStart text, "
				+ "bookmarkEnd text, pageStart real, pageEnd real, bookId text, text text)");
	}
}
