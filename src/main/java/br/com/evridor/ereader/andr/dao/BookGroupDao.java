/*
 * Stores and reads the reader's books and book groups in the SQLite tables livro and grp, with
 * every row scoped by username, and renders cover thumbnails for local PDF and EPUB files. All SQL
 * in the class except the query in hasFilename runs while holding the lock on the DatabaseHelper
 * singleton, so those statements run one at a time. syncLibrary drives the main path: it fetches
 * groups and their library entries from the REST service, turns each entry into a LivroCliente
 * with toBook, and inserts or updates the group rows. It then writes each book inside one
 * transaction, stamping it with a shared reference time so deleteStaleBooks can remove rows the
 * server no longer lists. The read methods map the same column layout onto LivroCliente by
 * position, and the list views filter on downloaded, shelf, grp and sample ids.
 */
package br.com.evridor.ereader.andr.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import br.com.evridor.ereader.andr.NativeLib;
import br.com.evridor.ereader.andr.entity.GrupoCliente;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.srv.GrupoBibliotecaServiceRest;
import br.com.evridor.ereader.andr.srv.SyncAnnotation;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.rest.message.GrupoBibliotecaDataRest;
import br.com.evridor.rest.message.GrupoDataRest;

import com.crittercism.app.Crittercism;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Instance state is only the syncing flag, the public database field and the foundFiles list that
 * scanFile fills; the thumbnail helpers are static and use no instance.
 */
public class BookGroupDao {

	/**
	 * Returns the factor that fits an actualw × actualh image inside maxw × maxh while keeping its
	 * aspect ratio. Example: a 400 × 800 page in a 140 × 200 box gives hr = 0.25 and wr = 0.35, so
	 * the result is 0.25 and the page becomes 100 × 200. An image smaller than the box gets a
	 * factor above 1, so it is scaled up.
	 */
	public static float fitScale(int maxw, int maxh, int actualw, int actualh)
	{
		float hr = (float) maxh / (float) actualh;
		float wr = (float) maxw / (float) actualw;

		float ratio = wr;

		// The smaller ratio wins; if either ratio is NaN the scale falls back to 1
		if (!(wr < hr)) {
			if (hr <= wr) {
				ratio = hr;
			} else {
				ratio = 1.0f;
			}
		}

		return ratio;
	}	
	
	/**
	 * For each file, renders a page through the NativeLib singleton, scales it into a 140 × 200
	 * box and writes it as a PNG into the app cache directory. A file whose render status is not 0
	 * is skipped without any log. Requires a logged user, because its username names the
	 * preferences file that is read.
	 */
	public static void generateThumbnails( ArrayList<File> files)

	{	
		String clientID = DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername();
		
		
		SharedPreferences settings = Configuration.getContext().getSharedPreferences(clientID, Context.MODE_PRIVATE);
		
		// The stored user id is passed to every render call; if none is stored, an empty string is
		// passed.
		String clientUUID = settings.getString("userID", "");		
		
		String fileLocation;
		for ( int i = 0;i < files.size();i++)
		{
			// The renderer is one shared instance, so it is reset before each file and once more
			// after the loop so no render state carries over.
			NativeLib.getInstance().reset();
			NativeLib.getInstance().renderPage(files.get(i).getAbsolutePath(), "", 420, 600, 16, 1.0, 0, clientUUID);	

			if (NativeLib.getInstance().getLastStatusMessage() == 0)
			{
				// The buffer length comes from getRenderSize and is copied into an RGB_565 bitmap,
				// which needs at least width × height × 2 bytes, or copyPixelsFromBuffer throws.
				byte[] data = new byte[NativeLib.getInstance().getRenderSize()];

				NativeLib.getInstance().getRenderData(data);

				Bitmap bitmap = Bitmap.createBitmap(NativeLib.getInstance().getRenderedPageWidth(), NativeLib.getInstance().getRenderedPageHeight(), Bitmap.Config.RGB_565);
				bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
				FileOutputStream out = null;
				// Fits the rendered page into 140 × 200. Both target sizes are truncated to int,
				// so a 420 × 601 page gives scale 200/601, a height of 200 and a width of 139.
				float scale = fitScale(140, 200, bitmap.getWidth(),bitmap.getHeight());
				int targetW =(int) (bitmap.getWidth()*scale);
				int targetH = (int) (bitmap.getHeight()* scale);
				Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, targetW, targetH, true);    			

				// The full-size page is released as soon as the scaled copy exists, so only one
				// large bitmap is alive per iteration.
				bitmap.recycle();

				try {
					// The file name is the md5 of the book's file name only, not its path, so
					// same-named files in different folders share one thumbnail file.
					fileLocation = Environment.getDataDirectory()+"/data/br.com.evridor.ereader.andr/cache/" + Configuration.md5(files.get(i).getName());
					File output = new File(fileLocation);
					out = new FileOutputStream(output);
					thumbnail.compress(Bitmap.CompressFormat.PNG, 90, out);	  
				}
				catch (Exception ex) {
					// A failed write is logged and the loop goes on to the next file; the
					// thumbnail is still recycled below.
					ex.printStackTrace();
					Crittercism.logHandledException(ex);
				}
				finally {
					// Closing in finally releases the stream even when compress throws; a failing
					// close is only reported.
					if (out != null) {
						try {
							out.close();
						} catch (Exception ex) {
							Crittercism.logHandledException(ex);
						}
					}
				}
				// recycle the thumbnail, for it is now in the file system:
				thumbnail.recycle();
			}


		}
		NativeLib.getInstance().reset();

	}

	/**
	 * Single-file form of generateThumbnails, with the same reset and status rules.
	 */
	public static void generateThumbnail(File urlToBook){
		ArrayList<File> arrayFile = new ArrayList<File>();
		arrayFile.add(urlToBook);
		generateThumbnails(arrayFile);
	}
	
	
	public SQLiteDatabase database;
	boolean syncing = false;

	/**
	 * Result list of the file scan; findBookFiles replaces it, and scanFile creates it lazily if
	 * it is still null.
	 */
	ArrayList<File> foundFiles = null;
	


	/**
	 * Returns the first grp row matching both cd and username, with id, cd and name set, or null
	 * if none matches; urlimagem is not read.
	 */
	public GrupoCliente getGroup(String cd, String username) {
		GrupoCliente model = null;
		synchronized (DatabaseHelper.getInstance() ) {



			// String.valueOf turns a null cd or username into the text "null", so the query then
			// looks for that literal value instead of failing.
			Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery("select id, cd, name from grp where cd=? and username=?",
					new String[] { String.valueOf(cd), String.valueOf(username) });  
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				model = new GrupoCliente();

				model.setId(cursor.getInt(0));
				model.setCd(cursor.getString(1));
				model.setName(cursor.getString(2));

			}
			cursor.close();


		} // fim do synchronized

		return model;
	}



	/**
	 * Returns the first livro row of the user with this produtoId, or null. Border sizes, shelf
	 * and cdPromocao are not selected, so those fields keep the LivroCliente defaults.
	 */
	public LivroCliente getBookByProductId(User user, int produtoId) {
		LivroCliente model = null;
		synchronized (DatabaseHelper.getInstance() ) {



			Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
					"select  acervoCd, id,cd,encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename,currentBookmark,fontSize,sinopse,openCount" +
							" from livro where username=? and produtoId='"+produtoId+"'",
					new String[] { String.valueOf(user.getUsername()) });
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				model = new LivroCliente();

				model.setAcervoCd(cursor.getString(0));
				model.setId(cursor.getString(1));
				model.setCd(cursor.getString(2));
				model.setEncomenda(cursor.getInt(3));
				// The reading dates are stored as epoch milliseconds; every writer in this class
				// binds 0 to both columns, so rows written here read back as new Date(0).
				model.setDataInicioLeitura(new Date(cursor.getLong(4)));
				model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
				model.setQtdPaginaLida(cursor.getInt(6));
				model.setPercLido(cursor.getDouble(7));
				model.setProdutoId(cursor.getInt(8));
				model.setNomeExtenso(cursor.getString(9));
				model.setFormato(cursor.getString(10));
				model.setIdioma(cursor.getString(11));
				model.setUuid(cursor.getString(12));
				model.setQtdPagina(cursor.getInt(13));
				model.setTipoDRM(cursor.getString(14));				
				model.setPrimeiroAutor(cursor.getString(15));
				model.setTipoLivroSigla(cursor.getString(16));
				model.setTipoAcaoSigla(cursor.getString(17));					
				model.setUsername(cursor.getString(18));					
				model.setDownloaded(cursor.getInt(19));	
				model.setFilename(cursor.getString(20));
				model.setCurrentBookmark(cursor.getString(21));
				model.setFontSize(cursor.getInt(22));
				model.setSinopse(cursor.getString(23));					
				model.setOpenCount(cursor.getInt(24));					
			}
			cursor.close();


		} // fim do synchronized

		return model;
	}


	/**
	 * Looks a book up by its cd rather than its id. This is the same key updateBookLastUpdate
	 * matches on, and syncLibrary uses it to decide between update and insert. Unlike
	 * getBookByProductId, it also reads the border sizes and cdPromocao.
	 */
	public LivroCliente getBookByCd(User user, String cd) {
		LivroCliente model = null;
		synchronized (DatabaseHelper.getInstance() ) {



			Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
					"select  acervoCd, id, cd, encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename,currentBookmark,fontSize,sinopse,openCount,borderWidth,borderHeight, cdPromocao" +
							" from livro where username=? and cd=?",
					new String[] { String.valueOf(user.getUsername()), String.valueOf(cd) });  
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				model = new LivroCliente();

				model.setAcervoCd(cursor.getString(0));
				model.setId(cursor.getString(1));
				model.setCd(cursor.getString(2));
				model.setEncomenda(cursor.getInt(3));
				model.setDataInicioLeitura(new Date(cursor.getLong(4)));
				model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
				model.setQtdPaginaLida(cursor.getInt(6));
				model.setPercLido(cursor.getDouble(7));
				model.setProdutoId(cursor.getInt(8));
				model.setNomeExtenso(cursor.getString(9));
				model.setFormato(cursor.getString(10));
				model.setIdioma(cursor.getString(11));
				model.setUuid(cursor.getString(12));
				model.setQtdPagina(cursor.getInt(13));
				model.setTipoDRM(cursor.getString(14));				
				model.setPrimeiroAutor(cursor.getString(15));
				model.setTipoLivroSigla(cursor.getString(16));
				model.setTipoAcaoSigla(cursor.getString(17));					
				model.setUsername(cursor.getString(18));					
				model.setDownloaded(cursor.getInt(19));	
				model.setFilename(cursor.getString(20));
				model.setCurrentBookmark(cursor.getString(21));
				model.setFontSize(cursor.getInt(22));
				model.setSinopse(cursor.getString(23));					
				model.setOpenCount(cursor.getInt(24));	
				model.setBorderWidth(cursor.getInt(25));
				model.setBorderHeight(cursor.getInt(26));
				model.setCdPromocao(cursor.getString(27));				
			}
			cursor.close();


		} // fim do synchronized

		return model;
	}
	
	
	
	/**
	 * Converts one REST library entry into a LivroCliente and, as a side effect, replaces the
	 * stored annotations and bookmarks for its cd. The produtoId is set first from reduzido and
	 * then overwritten from sku when sku is present.
	 */
	public LivroCliente toBook(GrupoBibliotecaDataRest bibliotecaRest){

		LivroCliente book = new LivroCliente();

		book.setNomeExtenso( bibliotecaRest.getNomeExtenso());
		if ( bibliotecaRest.getReduzido() != null )
			book.setProdutoId(bibliotecaRest.getReduzido());
		book.setCdPromocao(bibliotecaRest.getCdPromocao());
		// The id is the cd, the id insertBook and updateBookLastUpdate store and annotations are
		// kept under.
		book.setId(bibliotecaRest.getCd());
		book.setCd( bibliotecaRest.getCd());
		book.setTipoDRM( bibliotecaRest.getTipoDRM());
		book.setFormato( bibliotecaRest.getFormato());
		book.setTipoLivroSigla( bibliotecaRest.getTipoLivroSigla());
		book.setTipoAcaoSigla( bibliotecaRest.getTipoAcaoSigla());
		book.setSinopse( bibliotecaRest.getSinopse());

		// Both process calls fill the annotations, bookmarks and possibly other fields of the same
		// model from the entry's two XML payloads.
		SyncAnnotation.processAdobeXML(bibliotecaRest.getXmlAdobe(), book );
		SyncAnnotation.processPositionXML(bibliotecaRest.getXmlPosition(), book );

		// toBook writes to the database. Annotations and bookmarks are replaced under the
		// cd-based id for every converted book, including ones syncLibrary later drops.
		// These calls must follow the two process calls, because they store what those calls leave
		// in the model.
		DatabaseHelper.getInstance().accountDao.replaceForBook(book.getId(), book.getAnnotations());
		DatabaseHelper.getInstance().downloadDao.replaceForBook(book.getId(), book.getBookmarks());


		// A non-numeric sku makes Integer.parseInt throw NumberFormatException out of toBook.
		// syncLibrary catches it in its fetch phase and stops before any book row is written.
		if ( bibliotecaRest.getSku() != null )
			book.setProdutoId(Integer.parseInt(bibliotecaRest.getSku()));

		return book;
	}

	/**
	 * Builds an order-sensitive digest by chaining md5 over the elements. For groups: h1 = md5(""
	 * + cd1 + name1), then h2 = md5(h1 + cd2 + name2). Books contribute id and openCount instead.
	 * A null or empty list, or a list holding neither type, returns the empty string.
	 */
	public String computeHash(List list) {

		String hash = "";

		if ( list == null) {
			return hash;
		}
		for ( int i = 0;i < list.size() ;i++) {

			if ( list.get(i) instanceof GrupoCliente) {
				GrupoCliente grupo = (GrupoCliente) list.get(i);
				hash = Configuration.md5( hash+grupo.getCd()+grupo.getName());
			}

			if ( list.get(i) instanceof LivroCliente) {
				LivroCliente book = (LivroCliente) list.get(i);
				hash = Configuration.md5( hash+book.getId()+book.getOpenCount());
			}

		}
		return hash;
	} 	



	/**
	 * Starts a fresh result list and scans each entry directly under external storage. The
	 * returned list is the shared field itself, so a later direct scanFile call keeps adding to
	 * it.
	 */
	public ArrayList<File> findBookFiles()
	{
		foundFiles = new ArrayList<File>();
		// listFiles returns null when the directory cannot be read; in that case the result is an
		// empty list.
		File[] roots = Environment.getExternalStorageDirectory().listFiles();
		if (roots != null) {
			for (int i = 0; i < roots.length; i++) {
				scanFile(roots[i]);
			}
		}
		return foundFiles;
	}	


	/**
	 * Returns all of the user's books, downloaded ones first and then by name, including every
	 * shelf. A null user yields null rather than an empty list.
	 */
	public List<LivroCliente> getBooks(User user) {

		List<LivroCliente> models = null;
		if ( user != null) {

			models = new ArrayList<LivroCliente>();

			synchronized (DatabaseHelper.getInstance() ) {


				// This select has no border or cdPromocao columns, and its last columns are
				// openCount, shelf, sinopse, in a different order from the single-book queries.
				// The indexes below follow this query only.
				Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
						"select  acervoCd, id, cd,encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename, currentBookmark, fontSize,openCount,shelf,sinopse" +
								" from livro where username=? order by downloaded desc,nomeExtenso",
						new String[] { String.valueOf(user.getUsername()) }); 
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LivroCliente model = new LivroCliente();
					model.setAcervoCd(cursor.getString(0));
					model.setId(cursor.getString(1));
					model.setCd(cursor.getString(2));
					model.setEncomenda(cursor.getInt(3));
					model.setDataInicioLeitura(new Date(cursor.getLong(4)));
					model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
					model.setQtdPaginaLida(cursor.getInt(6));
					model.setPercLido(cursor.getDouble(7));
					model.setProdutoId(cursor.getInt(8));
					model.setNomeExtenso(cursor.getString(9));
					model.setFormato(cursor.getString(10));
					model.setIdioma(cursor.getString(11));
					model.setUuid(cursor.getString(12));
					model.setQtdPagina(cursor.getInt(13));
					model.setTipoDRM(cursor.getString(14));				
					model.setPrimeiroAutor(cursor.getString(15));
					model.setTipoLivroSigla(cursor.getString(16));
					model.setTipoAcaoSigla(cursor.getString(17));					
					model.setUsername(cursor.getString(18));					
					model.setDownloaded(cursor.getInt(19));	
					model.setFilename(cursor.getString(20));
					model.setCurrentBookmark(cursor.getString(21));
					model.setFontSize(cursor.getInt(22));
					model.setOpenCount(cursor.getInt(23));
					model.setShelf(cursor.getInt(24));
					model.setSinopse(cursor.getString(25));											
					models.add(model);
					cursor.moveToNext();

				}
				cursor.close();
			}
		}
		return models;

	}
	
	

	/**
	 * Removes the user's rows that the current sync did not stamp. syncLibrary stamps every book
	 * it writes with the same referenceTime, so any row with another lastUpdate was not listed by
	 * the server. Rows with lastUpdate -1 are always kept.
	 */
	public void deleteStaleBooks(User user, long referenceTime) {
		synchronized ( DatabaseHelper.getInstance() ){

			// Deleting the books that are no longer in the library 

			SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("delete from livro where lastUpdate!=? and username=? and lastUpdate!=-1");

			c.bindLong(1,referenceTime);
			c.bindString(2,user.getUsername());
			c.executeInsert();
			c.close();


		}


	}

	/**
	 * Rewrites most columns of the row matched by the model's id and the user's username. The
	 * model is changed in place: a null cd becomes "INVALID", and null acervoCd, filename and
	 * sinopse become empty strings.
	 */
	public void updateBook(User user, LivroCliente book) {
		synchronized (DatabaseHelper.getInstance() ) {

			if ( book.getCd() == null ){
				book.setCd("INVALID");
			}

			try {
				// The SET list includes username and takes it from the model, while the WHERE
				// clause uses the user argument; changeUsername moves rows between users this way.
				SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("update livro set acervoCd=?,id=?,cd=?, encomenda=?, dataInicioleitura=?, dataUltimaLeitura=?, qtdPaginaLida=?, percLido=?, produtoId=?, nomeExtenso=?, formato=?, idioma=?, uuid=?, qtdPagina=?, tipoDRM=? , primeiroAutor=?,tipoLivroSigla=?,tipoAcaoSigla=?,filename=?, currentBookmark=?, fontSize=? ,sinopse=?, username=?,openCount=?,borderWidth=?,borderHeight=? where id=? and username=?");

				if ( book.getAcervoCd() == null ){
					book.setAcervoCd("");
				}
				c.bindString(1,book.getAcervoCd());
				c.bindString(2,book.getId());
				c.bindString(3,book.getCd());
				c.bindLong(4,book.getEncomenda());
				// Both reading-date columns are always reset to 0 here.
				c.bindLong(5,0);
				c.bindLong(6,0);
				c.bindLong(7,book.getQtdPaginaLida());
				c.bindDouble(8,book.getPercLido());
				c.bindLong(9,book.getProdutoId());
				c.bindString(10,book.getNomeExtenso());
				c.bindString(11,book.getFormato());
				if ( book.getIdioma() == null ){
					c.bindString(12,"");
				}
				else{
					c.bindString(12,book.getIdioma());
				}
				if ( book.getUuid() != null )
					c.bindString(13,book.getUuid());
				else{
					c.bindString(13,"");
				}							

				c.bindLong(14, book.getQtdPagina());
				c.bindString(15,book.getTipoDRM());
				// The first entry of autores wins, so a model loaded from the database, which has
				// no autores, keeps its stored primeiroAutor.
				if (book.getAutores() != null && book.getAutores().length > 0 ){
					// primeiroAutor is written from the first entry of autores, or from the
					// model's primeiroAutor when autores is empty.
					c.bindString(16, book.getAutores()[0].getNome());
				}
				else{
					c.bindString(16, (book.getPrimeiroAutor() == null ) ? "" : book.getPrimeiroAutor());
				}
				c.bindString(17,book.getTipoLivroSigla());
				c.bindString(18,book.getTipoAcaoSigla());							
				if ( book.getFilename() == null ){
					book.setFilename("");
				}
				c.bindString(19,book.getFilename());
				c.bindString(20, (book.getCurrentBookmark() == null ) ? "" : book.getCurrentBookmark());
				c.bindLong(21, book.getFontSize());	if ( book.getSinopse() == null )
				{
					book.setSinopse("");
				}
				c.bindString(22, book.getSinopse());
				c.bindString(23, book.getUsername());						
				c.bindLong(24, book.getOpenCount());	
				c.bindLong(25, book.getBorderWidth());					
				c.bindLong(26, book.getBorderHeight());					
				c.bindString(27, book.getId());						
				c.bindString(28, user.getUsername());						
				c.execute();
				c.close();		

			}
			catch ( SQLException ex ){
				Crittercism.logHandledException(ex);
			}

		}
	}

	/**
	 * Same rewrite as updateBook but also sets downloaded from the argument. It leaves
	 * currentBookmark, fontSize and the border columns untouched.
	 */
	public void updateBookDownloaded(User user, LivroCliente book, int downloaded) {
		synchronized (DatabaseHelper.getInstance() ) {

			SQLiteStatement c   = DatabaseHelper.getInstance().getDatabase().compileStatement("update livro set acervoCd=?, id=?, cd=?, encomenda=?, dataInicioleitura=?, dataUltimaLeitura=?, qtdPaginaLida=?, percLido=?, produtoId=?, nomeExtenso=?, formato=?, idioma=?, uuid=?, qtdPagina=?, tipoDRM=? , primeiroAutor=?, tipoLivroSigla=?,tipoAcaoSigla=?, downloaded=?, filename=?,sinopse=?, openCount=?  where id=? and username=?");

			if ( book.getAcervoCd() == null ){
				book.setAcervoCd("");
			}
			c.bindString(1,book.getAcervoCd());

			c.bindString(2, book.getId());

			// A missing cd is stored as "INVALID" followed by the id, which keeps the row's cd
			// distinct per book; the model itself keeps its null cd.
			if ( book.getCd() != null )
				c.bindString(3, book.getCd() );
			else{
				c.bindString(3, "INVALID"+book.getId() );
			}

			c.bindLong(4,book.getEncomenda());
			c.bindLong(5,0);
			c.bindLong(6,0);
			c.bindLong(7,book.getQtdPaginaLida());
			c.bindDouble(8,book.getPercLido());
			c.bindLong(9,book.getProdutoId());
			c.bindString(10,book.getNomeExtenso());
			c.bindString(11,book.getFormato());
			if ( book.getIdioma() == null ){
				c.bindString(12,"");
			}
			else{
				c.bindString(12,book.getIdioma());
			}
			if ( book.getUuid() != null )
				c.bindString(13,book.getUuid());
			else{
				c.bindString(13,"");
			}							
			c.bindLong(14, book.getQtdPagina());
			c.bindString(15,book.getTipoDRM());
			// Here the author falls back to an empty string, not to the model's primeiroAutor as
			// in updateBook.
			if (book.getAutores() != null && book.getAutores().length > 0 ){
				c.bindString(16, book.getAutores()[0].getNome());
			}
			else{
				c.bindString(16, "");
			}
			c.bindString(17,book.getTipoLivroSigla());
			c.bindString(18,book.getTipoAcaoSigla());							
			c.bindLong(19, downloaded );
			if ( book.getFilename() == null ){
				book.setFilename("");
			}
			c.bindString(20, book.getFilename());

			if ( book.getSinopse() == null )
			{
				book.setSinopse("");
			}			
			c.bindString(21, book.getSinopse());

			c.bindLong(22, book.getOpenCount());
			c.bindString(23, book.getId());						
			c.bindString(24, user.getUsername());						

			c.execute();
			c.close();		

		}

	}	

	/**
	 * Sync-side update matched by cd and username. It stamps lastUpdate with the sync's reference
	 * time, which keeps the row out of deleteStaleBooks. It leaves downloaded, filename, fontSize,
	 * openCount, shelf, grp, the border sizes and cdPromocao as they are, so local reading state
	 * survives a sync.
	 */
	public void updateBookLastUpdate(User user, LivroCliente book, long lastUpdate) {
		synchronized (DatabaseHelper.getInstance() ) {

			SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("update livro set currentBookmark=?, acervoCd=?, id=?, cd=?, encomenda=?, dataInicioleitura=?, dataUltimaLeitura=?, qtdPaginaLida=?, percLido=?, produtoId=?, nomeExtenso=?, formato=?, idioma=?, uuid=?, qtdPagina=?, tipoDRM=? , primeiroAutor=?, lastUpdate=?,tipoLivroSigla=?,tipoAcaoSigla=?,sinopse=?  where cd=? and username=?");

			if ( book.getAcervoCd() == null ){
				book.setAcervoCd("");
			}
			c.bindString(1,book.getCurrentBookmark());
			c.bindString(2,book.getAcervoCd());

			c.bindString(3, book.getId());
			c.bindString(4, book.getCd() );

			c.bindLong(5,book.getEncomenda());
			c.bindLong(6,0);
			c.bindLong(7,0);
			c.bindLong(8,book.getQtdPaginaLida());
			c.bindDouble(9,book.getPercLido());
			c.bindLong(10,book.getProdutoId());
			c.bindString(11,book.getNomeExtenso());
			c.bindString(12,book.getFormato());
			if ( book.getIdioma() == null ){
				c.bindString(13,"");
			}
			else{
				c.bindString(13,book.getIdioma());
			}
			if ( book.getUuid() == null )
				book.setUuid("");

			c.bindString(14,book.getUuid());

			c.bindLong(15, book.getQtdPagina());
			c.bindString(16,book.getTipoDRM());
			if (book.getAutores() != null && book.getAutores().length > 0 ){
				c.bindString(17, book.getAutores()[0].getNome());
			}
			else{
				c.bindString(17, "");
			}
			// This is the value deleteStaleBooks compares against; a row written here with the
			// run's referenceTime survives that run's deletion.
			c.bindLong(18,lastUpdate);

			c.bindString(19,(book.getTipoLivroSigla() == null ) ? "" : book.getTipoLivroSigla()) ;
			c.bindString(20,(book.getTipoAcaoSigla() == null ) ? "" : book.getTipoAcaoSigla()) ;							

			if ( book.getFilename() == null )
				book.setFilename("");

			if ( book.getSinopse() == null )
			{
				book.setSinopse("");
			}	
			c.bindString(21, book.getSinopse());
			c.bindString(22, book.getCd());						
			c.bindString(23, user.getUsername());						

			c.execute();
			c.close();		

		}

	}


	/**
	 * Inserts a new livro row for the user with all 29 placeholders bound. idioma is stored as an
	 * empty string, fontSize as -1, grp as the given group cd and lastUpdate as the given time. A
	 * null cdPromocao is stored as an empty string.
	 */
	public void insertBook(User user, LivroCliente book, long lastUpdate, String cdGrupo) {

		synchronized (DatabaseHelper.getInstance() ) {

			SQLiteStatement c  =DatabaseHelper.getInstance().getDatabase().compileStatement("insert into livro ( currentBookmark, acervoCd, id, cd, encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, lastUpdate,tipoLivroSigla, tipoAcaoSigla, username, filename, fontSize ,sinopse,downloaded,openCount,shelf,grp, cdPromocao ) values ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

			if ( book.getAcervoCd() == null ){
				book.setAcervoCd("");
			}
			c.bindString(1,book.getCurrentBookmark());
			c.bindString(2,book.getAcervoCd());
			c.bindString(3, book.getId());
			c.bindString(4, book.getCd());

			c.bindLong(5,book.getEncomenda());
			c.bindLong(6,0);
			c.bindLong(7,0);
			c.bindLong(8,book.getQtdPaginaLida());
			c.bindDouble(9,book.getPercLido());
			c.bindLong(10,book.getProdutoId());
			c.bindString(11,book.getNomeExtenso());
			c.bindString(12,book.getFormato());
			c.bindString(13,"");
			if ( book.getUuid() != null )
				c.bindString(14, book.getUuid());
			else{
				c.bindString(14, "");
			}							
			c.bindLong(15, book.getQtdPagina());
			c.bindString(16, book.getTipoDRM());
			if (book.getAutores() != null && book.getAutores().length > 0 ){
				c.bindString(17, book.getAutores()[0].getNome());
			}
			else{
				c.bindString(17,"");
			}
			c.bindLong(18, lastUpdate);							
			c.bindString(19, (book.getTipoLivroSigla() == null ) ? "" : book.getTipoLivroSigla() );
			c.bindString(20, (book.getTipoAcaoSigla() == null ) ? "" : book.getTipoAcaoSigla() );	

			c.bindString(21, user.getUsername());						
			if ( book.getFilename() == null )
				book.setFilename("");
			c.bindString(22, book.getFilename() );
			// A fontSize of -1 is written for every new row.
			c.bindLong(23, -1 );

			if ( book.getSinopse() == null )
			{
				book.setSinopse("");
			}	
			c.bindString(24, book.getSinopse());
			c.bindLong(25, book.getDownloaded());
			c.bindLong(26, book.getOpenCount());
			c.bindLong(27, book.getShelf());
			// The group cd ties the book to its grp row; getBooksInGroup and the other group views
			// filter on this column.
			c.bindString(28, cdGrupo);				
			if ( book.getCdPromocao() != null ) {
				c.bindString(29, book.getCdPromocao());
			}else {
				c.bindString(29, "");
			}
			c.executeInsert();

			c.close();		
		}


	}


	/**
	 * Sets one column of the user's row with this id. The column name is pasted into the statement
	 * text, so it must be an actual livro column; only the value is bound, always as a string.
	 */
	public void updateBookField(User user, LivroCliente book, String column, String value) {
		synchronized (DatabaseHelper.getInstance() ) {

			SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("update livro set "+column+"=?where id=? and username=?");

			c.bindString(1,value);
			c.bindString(2,book.getId());
			c.bindString(3,user.getUsername());
			c.execute();


			c.close();


		}


	}	
	

	
	/**
	 * Walks a directory tree depth-first and appends every .pdf or .epub file, matched without
	 * regard to case, whose name does not start with a dot. Hidden directories are still entered,
	 * since only file names are checked.
	 */
	public void scanFile(File aFile)
    {
		if ( foundFiles == null )
		{
			foundFiles = new ArrayList<File>();
		}
        String[] folder = null;

		if ( aFile != null && aFile.isDirectory())
        {
	        folder = aFile.list();
	
			// list returns null for an unreadable directory, which is then skipped.
			if ( folder != null)
	        {
		        for( int i = 0; i < folder.length; i++)
		        {
			        if ( folder[i] != null )
			        	scanFile(new File( aFile, folder[i] ) );
		        }
	        }
        }
        else
        	if ( (aFile != null && aFile.isFile() && aFile.getName().toLowerCase().endsWith(".pdf")) || aFile.isFile()&& aFile.getName().toLowerCase().endsWith(".epub") )
    		{
	        	if ( !aFile.getName().startsWith(".") ){
	        		foundFiles.add( aFile);
	        	}
    		}
    }

	
	 /**
	  * Moves every book of the "LOCAL" user to newUsername through updateBook. Each model is
	  * reloaded with getBookById, so border fields are written from stored values. The boolean from
	  * renameTo is ignored, so a failed directory move goes unreported.
	  */
	 public void changeUsername(String newUsername){
		 
			User currentUser = DatabaseHelper.getInstance().shelfDao.findByUsername("LOCAL");
			
			List<LivroCliente> books = DatabaseHelper.getInstance().bookDao.getBooks(currentUser);
			
			if ( books != null ){
				for ( int i  =0 ; i< books.size();i++){
					LivroCliente book = getBookById(currentUser, books.get(i).getId());
					book.setUsername(newUsername);
					// The WHERE clause still matches the LOCAL user's rows, while the username
					// column is set to the new name taken from the model.
					updateBook(currentUser, book);
				}

			}
			
			// After the rows move, the LOCAL backup Documents folder is renamed to the app's
			// Documents folder.
			File dir = new File("/data/data/br.com.evridor.ereader.andr/Backup/"+"LOCAL"+"/Documents");
			
			File dir2 = new File("/data/data/br.com.evridor.ereader.andr/Documents");
			

			dir.renameTo(dir2);
			
	 }

	 
	 /**
	  * Updates name and urlimagem of the grp row matched by cd and username. No row matches when
	  * the group does not exist, and it is not inserted here.
	  */
	 public void updateGroup(String cd, String name, String urlImagem, String username){

		 synchronized (DatabaseHelper.getInstance() ) {

				SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("update grp set name=? , urlimagem=? where cd=? and username=?");

				c.bindString(1,name);
				c.bindString(2,urlImagem);
				c.bindString(3,cd);
				c.bindString(4,username);
				long id_grp = c.executeInsert();
				c.close();
				Log.d("UPDATE GROUP", "id do grupo ["+cd+"] atualizado = ["+id_grp+"]");

		 }
		 
	 }
	 
	 



	/**
	 * Reads the sample list that the APPLICATION preferences store under SAMPLES_XML and checks
	 * each sample element's produtoId child against the given produtoId. Only a match with
	 * tipoSigla "SAM" returns true. A missing or empty preference, a parse failure or no match
	 * returns false; the xmlString argument is not read.
	 */
	public boolean hasSampleInXml(Context ctx, String xmlString, int produtoId, String tipoSigla){
		try {
			SharedPreferences settings = ctx.getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
			String sampleXML = settings.getString("SAMPLES_XML", null);

			if (sampleXML != null && sampleXML.length() > 0 ){
				StringReader sr = new StringReader(sampleXML);
				InputSource is = new InputSource(sr);

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

				DocumentBuilder builder = factory.newDocumentBuilder();

				Document doc = builder.parse(is);

				Element root = doc.getDocumentElement();


				NodeList nodeList = root.getElementsByTagName("sample");

				for ( int i = 0; i < nodeList.getLength(); i++){

					Element actualNode = (Element) nodeList.item(i);

					try {
						// The produtoId comparison comes first, so tipoSigla is only checked on a
						// matching entry. A non-numeric produtoId, or a null tipoSigla there, is
						// logged and that entry is skipped.
						if ( produtoId == Integer.parseInt(WS.valueOfNode(actualNode, "produtoId")) && tipoSigla.equals("SAM")  ){
							return true;
						}
					} catch(Exception ex ){
						Crittercism.logHandledException(ex);
					}
				}
			}

		}
		catch (Exception e) {
			Crittercism.logHandledException(e);
		}

		return false;
	}
	
	/**
	 * Finds the user's sample copy of a product: a row whose cd begins with "SAMPLE-" and whose
	 * produtoId matches. Returns the first such row or null. syncLibrary uses it to decide whether
	 * a promotional sample entry is skipped.
	 */
	public LivroCliente getSampleBook(User user, int produtoId) {
		LivroCliente model = null;
		synchronized (DatabaseHelper.getInstance() ) {



			Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
					"select  acervoCd, id,cd,encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename,currentBookmark,fontSize,sinopse,openCount" +
							" from livro where username=? and cd like 'SAMPLE-%' and produtoId="+produtoId,
					new String[] { String.valueOf(user.getUsername()) });
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				model = new LivroCliente();

				model.setAcervoCd(cursor.getString(0));
				model.setId(cursor.getString(1));
				model.setCd(cursor.getString(2));
				model.setEncomenda(cursor.getInt(3));
				model.setDataInicioLeitura(new Date(cursor.getLong(4)));
				model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
				model.setQtdPaginaLida(cursor.getInt(6));
				model.setPercLido(cursor.getDouble(7));
				model.setProdutoId(cursor.getInt(8));
				model.setNomeExtenso(cursor.getString(9));
				model.setFormato(cursor.getString(10));
				model.setIdioma(cursor.getString(11));
				model.setUuid(cursor.getString(12));
				model.setQtdPagina(cursor.getInt(13));
				model.setTipoDRM(cursor.getString(14));				
				model.setPrimeiroAutor(cursor.getString(15));
				model.setTipoLivroSigla(cursor.getString(16));
				model.setTipoAcaoSigla(cursor.getString(17));					
				model.setUsername(cursor.getString(18));					
				model.setDownloaded(cursor.getInt(19));	
				model.setFilename(cursor.getString(20));
				model.setCurrentBookmark(cursor.getString(21));
				model.setFontSize(cursor.getInt(22));
				model.setSinopse(cursor.getString(23));					
				model.setOpenCount(cursor.getInt(24));					
			}
			cursor.close();


		} // fim do synchronized

		return model;
	}	

	/**
	 * Returns all of the user's groups ordered by name, with cd, name and urlImagem set; the row
	 * id is not read. No match gives an empty list.
	 */
	public List<GrupoCliente> getGroups(User user) {
		List<GrupoCliente> models = new ArrayList<GrupoCliente>();
		synchronized (DatabaseHelper.getInstance() ) {



			Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery("select  cd, name, urlimagem from grp where username=? order by name",
					new String[] { String.valueOf(user.getUsername()) });
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				GrupoCliente model = new GrupoCliente();

				model.setCd(cursor.getString(0));
				model.setName(cursor.getString(1));
				model.setUrlImagem(cursor.getString(2));
				models.add(model);
				cursor.moveToNext();


			}
			cursor.close();


		} // fim do synchronized

		return models;
	}

	/**
	 * Returns the user's books in one group, except rows whose shelf is 3, downloaded first and
	 * then by name. A null user yields null.
	 */
	public List<LivroCliente> getBooksInGroup(User user, String cdGroup) {

		List<LivroCliente> models = null;
		if ( user != null) {

			models = new ArrayList<LivroCliente>();


			synchronized (DatabaseHelper.getInstance() ) {


				Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
						"select acervoCd, id, cd, encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename, currentBookmark, fontSize, openCount,shelf,sinopse" +
								" from livro where username=? AND  shelf!=3   and grp=? order by downloaded desc,nomeExtenso",
						new String[] { String.valueOf(user.getUsername()), String.valueOf(cdGroup) });
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LivroCliente model = new LivroCliente();

					model.setAcervoCd(cursor.getString(0));
					model.setId(cursor.getString(1));
					model.setCd(cursor.getString(2));
					model.setEncomenda(cursor.getInt(3));
					model.setDataInicioLeitura(new Date(cursor.getLong(4)));
					model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
					model.setQtdPaginaLida(cursor.getInt(6));
					model.setPercLido(cursor.getDouble(7));
					model.setProdutoId(cursor.getInt(8));
					model.setNomeExtenso(cursor.getString(9));
					model.setFormato(cursor.getString(10));
					model.setIdioma(cursor.getString(11));
					model.setUuid(cursor.getString(12));
					model.setQtdPagina(cursor.getInt(13));
					model.setTipoDRM(cursor.getString(14));				
					model.setPrimeiroAutor(cursor.getString(15));
					model.setTipoLivroSigla(cursor.getString(16));
					model.setTipoAcaoSigla(cursor.getString(17));					
					model.setUsername(cursor.getString(18));					
					model.setDownloaded(cursor.getInt(19));	
					model.setFilename(cursor.getString(20));
					model.setCurrentBookmark(cursor.getString(21));
					model.setFontSize(cursor.getInt(22));
					model.setOpenCount(cursor.getInt(23));
					model.setShelf(cursor.getInt(24));
					model.setSinopse(cursor.getString(25));					
					models.add(model);
					cursor.moveToNext();

				}
				cursor.close();
			}


		}
		return models;


	}

	
	
	
	
	

	/**
	 * First phase, outside any transaction: fetch the groups, convert their entries with toBook
	 * and insert or update each group row; any exception there ends the sync. Second phase, under
	 * the database lock in one transaction: update books that already exist by cd, insert new ones
	 * and delete stale rows. If anything in the second phase throws, setTransactionSuccessful is
	 * never reached and the book changes roll back.
	 */
	public void syncLibrary() {

		// Every book written in this run gets this same value, which is how deleteStaleBooks tells
		// this run's rows from leftovers.
		long referenceTime = System.currentTimeMillis();

		GrupoDataRest[] grupos;
		List<GrupoCliente> groups = new ArrayList<GrupoCliente>();



		User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
		
		WS.ping();
		// Let's check if we are actually synching


		if ( !syncing )

		{

			try {

				Log.i("CLIENT",user.getClientID());

				grupos = GrupoBibliotecaServiceRest.getGrupoBibliotecas(user.getClientID());
				
				Log.i("LIVROS","Quantidade de grupos = "+grupos.length);
				if ( grupos != null) {
					
					
					for ( int i = 0 ; i< grupos.length;i++){
						ArrayList<LivroCliente> books = new ArrayList<LivroCliente>();
						GrupoCliente group = new GrupoCliente();
						group.setCd(grupos[i].getCd());
						group.setName(grupos[i].getNome());
						group.setUrlImagem(grupos[i].getUrlImagem());			
						// Each group's entries are converted one by one; toBook already writes
						// annotations and bookmarks for every entry, including ones filtered out
						// below.
						Log.d("LIVROS","Quantidade de livros no grupo ["+i+"] = "+grupos[i].getBibliotecas().length);
						
						for ( int j = 0;j < grupos[i].getBibliotecas().length;j++) {
							
							LivroCliente bookLocal = this.toBook(grupos[i].getBibliotecas()[j]);
							
							LivroCliente bookSAM = getSampleBook(user, bookLocal.getProdutoId());
							// An entry is left out when it carries a non-empty cdPromocao, its
							// tipoLivroSigla is "SAM", and either a sample copy with the same
							// produtoId already exists or its cd is the one hard-coded value.
							// Every other entry is kept.
							if ( bookLocal.getCdPromocao() != null 
									&& bookLocal.getCdPromocao().length() > 0 
									&& "SAM".equalsIgnoreCase(bookLocal.getTipoLivroSigla())
									&& (bookSAM != null || bookLocal.getCd().equalsIgnoreCase("a8dadb8e-9425-4c8e-b5f2-6453d25ff343") ) )
							{
								Log.d("DAOLivro", "Livro NAO adicionado: ["+bookLocal.getNomeExtenso()+"] cdPromocao["+bookLocal.getCdPromocao()+"] tipoSigla["+bookLocal.getTipoLivroSigla()+"] reduzido["+bookLocal.getProdutoId()+"] cd["+bookLocal.getCd()+"]");
							}else{
								books.add(bookLocal);
							}
						}
						group.setLivros(books);
						groups.add(group);						
						// Looks up the group by cd and user, then inserts it if it is missing or
						// updates its name and image if it exists. An insert failure is rethrown
						// by insertGroup and ends the sync here.
						GrupoCliente grupoLocal = getGroup(group.getCd(), user.getUsername());
						if ( grupoLocal == null ){
							this.insertGroup(group.getCd(), group.getName(), group.getUrlImagem(), user.getUsername());							
						}
						else{
							this.updateGroup(grupoLocal.getCd(), group.getName(), group.getUrlImagem(), user.getUsername());
						}
					}
				}


			} catch (Exception e) {
				Crittercism.logHandledException(e);
				e.printStackTrace();

				WS.log(1, "SYNC|IllegalArgumentException");
				return;
			}


			synchronized (DatabaseHelper.getInstance() ) {

				try {



					DatabaseHelper.getInstance().getDatabase().beginTransaction();	
					// Groups are written in the order the service returned them; a book listed in
					// two groups is looked up by cd each time, so its second occurrence updates
					// the row the first inserted.
					for ( int i = 0 ;i< groups.size();i++){
						GrupoCliente grupo = groups.get(i);

						for ( int j = 0; j < grupo.getLivros().size();j++){

							LivroCliente bookLocal = grupo.getLivros().get(j);

							// Keep the local filename of books that already exist
							LivroCliente oldBook = getBookByCd(user, bookLocal.getCd());
							if ( oldBook != null){
								bookLocal.setFilename(oldBook.getFilename());

								updateBookLastUpdate(user, bookLocal, referenceTime);
							}
							else {
								Log.i("INSERT", ""+grupo.getCd());
								// Newly inserted rows keep the cd-based id set by toBook, the id
								// later syncs write and annotations are stored under.
								insertBook(user, bookLocal, referenceTime, grupo.getCd());
							}
						}		
						
					}
					// While a book page is open, stale rows are kept, so a book being read is not
					// deleted mid-session; they are removed by a later sync.
					if (!Configuration.isPageOpen)
						deleteStaleBooks(user, referenceTime);
					DatabaseHelper.getInstance().getDatabase().setTransactionSuccessful();
				}
				catch ( Exception ex){
					ex.printStackTrace();
					Crittercism.logHandledException(ex);
				}
				finally {
					// endTransaction runs in every case and commits only if
					// setTransactionSuccessful was reached.
					DatabaseHelper.getInstance().getDatabase().endTransaction();
				}

			}
		}

	}	



	/**
	 * Writes only the shelf column of the user's row with this id; a SQLException is reported and
	 * otherwise ignored.
	 */
	public void updateShelf(User user, LivroCliente book) {
		synchronized (DatabaseHelper.getInstance() ) {
			try {
				SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("update livro set  shelf=? where id=? and username=?");

				c.bindLong(1,book.getShelf());
				c.bindString(2,book.getId());
				c.bindString(3,user.getUsername());

				c.execute();		
				c.close();		
			}
			catch ( SQLException ex ){
				Crittercism.logHandledException(ex);
			}

		}
	}

	/**
	 * Adds a grp row; the row id returned by executeInsert is only logged.
	 */
	public void insertGroup(String cd, String name, String urlImagem, String username){

		synchronized (DatabaseHelper.getInstance() ) {

			try {

				// Failures are printed and passed on, so the sync stops before its books are written.
				SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("insert into grp ( cd, name, urlimagem, username) values( ?, ?,?,? ) ");

				c.bindString(1,cd);
				c.bindString(2,name);
				c.bindString(3,urlImagem);
				c.bindString(4,username);
				long id_grp = c.executeInsert();
				c.close();
				Log.d("INSERT GROUP", "id do grupo ["+cd+"] inserido = ["+id_grp+"]");
			} catch ( Exception ex){
				ex.printStackTrace();
				throw new RuntimeException(ex);
			}


		} // fim do synchronized

	}	 
	
	
	/**
	 * Counts rows whose filename ends with "/" followed by the given name, across all users.
	 * Returns true when at least one matches, false when none match or the query fails. Percent
	 * and underscore in the name act as LIKE wildcards.
	 */
	public boolean hasFilename(String filename){
		boolean retorno = true;
		SQLiteStatement c = DatabaseHelper.getInstance().getDatabase().compileStatement("select count(id) from livro where filename LIKE ?");
		c.bindString(1, "%/"+filename);
		long count = 0;
		try {
		   count = c.simpleQueryForLong();
		   if ( count > 0 ){
			   c.close();
			   return retorno;	   
		   }
		}
		catch ( Exception ex ){
			Crittercism.logHandledException(ex);
			c.close();
			return false;
		}
		
		c.close();
		return false;
		
	}
	
	
	/**
	 * Builds a mixed list: first every group of the user except the one with the hard-coded cd,
	 * then, for that group, its pending books. Groups keep the name order of getGroups.
	 */
	public List getVisibleGroups(User user){
		
		List retorno = new ArrayList();
		
		List groups = this.getGroups(user);
		Log.i("DAOLivro", "Total de grupos = "+groups.size()+" para o usuario ["+user.getUsername()+"]");
		
		for ( int i = 0 ; i< groups.size();i++){
			GrupoCliente grp = (GrupoCliente) groups.get(i);
			if ( !grp.getCd().equalsIgnoreCase("0f4fd1cc-aa04-7f18-dfd9-7de91562cb8c")){
				retorno.add(grp);
			}
		}
		for ( int i = 0 ; i< groups.size();i++){
			GrupoCliente grp = (GrupoCliente) groups.get(i);
			if ( grp.getCd().equalsIgnoreCase("0f4fd1cc-aa04-7f18-dfd9-7de91562cb8c")){
				retorno.addAll(getPendingBooksInGroup(user, grp.getCd()));
				
			}
		}		
		
		
		return retorno;
	}
	
	/**
	 * Returns the group's books that are not downloaded and whose id does not start with "SAMPLE",
	 * excluding shelf 3, ordered by name. Unlike the other list queries, it also reads cdPromocao.
	 */
	public List<LivroCliente> getPendingBooksInGroup(User user, String cdGroup) {

		List<LivroCliente> models = null;
		if ( user != null) {

			models = new ArrayList<LivroCliente>();


			synchronized (DatabaseHelper.getInstance() ) {


				Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
						"select  acervoCd, id, cd, encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename, currentBookmark, fontSize, openCount,shelf,sinopse, cdPromocao" +
					
			" from livro where username=?"
						+" and ( downloaded == 0  and id not like 'SAMPLE%' )"
						+"  AND  shelf!=3   and grp=? order by downloaded desc,nomeExtenso",
						new String[] { String.valueOf(user.getUsername()), String.valueOf(cdGroup) });
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LivroCliente model = new LivroCliente();

					model.setAcervoCd(cursor.getString(0));
					model.setId(cursor.getString(1));
					model.setCd(cursor.getString(2));
					model.setEncomenda(cursor.getInt(3));
					model.setDataInicioLeitura(new Date(cursor.getLong(4)));
					model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
					model.setQtdPaginaLida(cursor.getInt(6));
					model.setPercLido(cursor.getDouble(7));
					model.setProdutoId(cursor.getInt(8));
					model.setNomeExtenso(cursor.getString(9));
					model.setFormato(cursor.getString(10));
					model.setIdioma(cursor.getString(11));
					model.setUuid(cursor.getString(12));
					model.setQtdPagina(cursor.getInt(13));
					model.setTipoDRM(cursor.getString(14));				
					model.setPrimeiroAutor(cursor.getString(15));
					model.setTipoLivroSigla(cursor.getString(16));
					model.setTipoAcaoSigla(cursor.getString(17));					
					model.setUsername(cursor.getString(18));					
					model.setDownloaded(cursor.getInt(19));	
					model.setFilename(cursor.getString(20));
					model.setCurrentBookmark(cursor.getString(21));
					model.setFontSize(cursor.getInt(22));
					model.setOpenCount(cursor.getInt(23));
					model.setShelf(cursor.getInt(24));
					model.setSinopse(cursor.getString(25));
					model.setCdPromocao(cursor.getString(26));
					models.add(model);
					cursor.moveToNext();

				}
				cursor.close();
			}


		}
		return models;


	}	 
	 
	 
	 
	 
	 /**
	  * Deletes the user's row with the model's id; nothing happens if no row matches.
	  */
	 public void deleteBook(User user, LivroCliente book){

					synchronized (DatabaseHelper.getInstance() ) {
							SQLiteStatement c  = DatabaseHelper.getInstance().getDatabase().compileStatement("delete from livro where id=? and username=?");
							
							c.bindString(1, book.getId());
							c.bindString(2, user.getUsername());
							c.executeInsert();
							c.close();
							
					}	 
	 }
	 
	 
	 
	 /**
	  * Reads the full row by id, including border sizes and cdPromocao. changeUsername relies on
	  * this so updateBook writes back stored border values.
	  */
	 public LivroCliente getBookById(User user, String id) {
			LivroCliente model = null;
			synchronized (DatabaseHelper.getInstance() ) {



				Cursor cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
						"select  acervoCd, id, cd, encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename,currentBookmark,fontSize,sinopse,openCount,borderWidth,borderHeight,cdPromocao" +
								" from livro where username=? and id=?",
						new String[] { String.valueOf(user.getUsername()), String.valueOf(id) });  
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					model = new LivroCliente();

					model.setAcervoCd(cursor.getString(0));
					model.setId(cursor.getString(1));
					model.setCd(cursor.getString(2));
					model.setEncomenda(cursor.getInt(3));
					model.setDataInicioLeitura(new Date(cursor.getLong(4)));
					model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
					model.setQtdPaginaLida(cursor.getInt(6));
					model.setPercLido(cursor.getDouble(7));
					model.setProdutoId(cursor.getInt(8));
					model.setNomeExtenso(cursor.getString(9));
					model.setFormato(cursor.getString(10));
					model.setIdioma(cursor.getString(11));
					model.setUuid(cursor.getString(12));
					model.setQtdPagina(cursor.getInt(13));
					model.setTipoDRM(cursor.getString(14));				
					model.setPrimeiroAutor(cursor.getString(15));
					model.setTipoLivroSigla(cursor.getString(16));
					model.setTipoAcaoSigla(cursor.getString(17));					
					model.setUsername(cursor.getString(18));					
					model.setDownloaded(cursor.getInt(19));	
					model.setFilename(cursor.getString(20));
					model.setCurrentBookmark(cursor.getString(21));
					model.setFontSize(cursor.getInt(22));
					model.setSinopse(cursor.getString(23));					
					model.setOpenCount(cursor.getInt(24));	
					model.setBorderWidth(cursor.getInt(25));
					model.setBorderHeight(cursor.getInt(26));		
					model.setCdPromocao(cursor.getString(27));
				}
				cursor.close();


			} // fim do synchronized

			return model;
		}


	 
	 
		/**
		 * Returns a mixed list despite its declared type. A group with an image and at least one
		 * downloaded book is added as the group with its books attached. A group without an image
		 * contributes its list of books as one element, and a group with no downloaded books adds
		 * nothing.
		 */
		public List<GrupoCliente> getGroupsWithBooks(User user) {
			// Holds groups, lists of books and single books mixed together
			List modelsGroupSuper = new ArrayList();
			List groups = getGroups(user);
			
			// Vamos primeiro percorrer todos os grupos e colocar os livros dos grupos
			for ( int i = 0; i< groups.size();i++){
				GrupoCliente grupo = (GrupoCliente) groups.get(i);
				if ( !grupo.getCd().equalsIgnoreCase("0f4fd1cc-aa04-7f18-dfd9-7de91562cb8c")){
																					// Groups with the hard-coded cd are skipped here;
																					// their books are added individually after the loop.
																					ArrayList<LivroCliente> livros = (ArrayList<LivroCliente>) getDownloadedBooksInGroup(user, grupo.getCd());
					
					
					if ( livros.size() > 0 ){
						if ( grupo.getUrlImagem() != null ){
							grupo.setLivros(livros);
							modelsGroupSuper.add(grupo);							
						}
						else{
							modelsGroupSuper.add(livros);							
						}
					}
				}
			}
			
			// These three calls append single books: those in the hard-coded group, those with a
			// null grp and those with an empty grp. The null and empty cases need separate queries
			// because grp = ? never matches a null column.
			modelsGroupSuper.addAll(getDownloadedBooksInGroup(user, "0f4fd1cc-aa04-7f18-dfd9-7de91562cb8c"));			
			modelsGroupSuper.addAll(getDownloadedBooksInGroup(user, null));
			modelsGroupSuper.addAll(getDownloadedBooksInGroup(user,""));
			
			return modelsGroupSuper;
		}

		
/**
 * Returns the user's books that are downloaded or whose id starts with "SAMPLE", excluding shelf 3
 * and ordered by name. A null cdGroup selects rows with no group; any other value, including an
 * empty string, must equal grp exactly. A null user yields null.
 */
public List<LivroCliente> getDownloadedBooksInGroup(User user, String cdGroup) {

	List<LivroCliente> models = null;
	if ( user != null) {

		models = new ArrayList<LivroCliente>();


		synchronized (DatabaseHelper.getInstance() ) {
		Cursor cursor;	
		if ( cdGroup != null )
			cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
					"select  acervoCd, id, cd,encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename, currentBookmark, fontSize,openCount,shelf,sinopse" +
			" from livro where username=? and ( downloaded = 1  or id like 'SAMPLE%' )"+" and shelf!=3"+" and  grp=? order by nomeExtenso",
					new String[] { String.valueOf(user.getUsername()), cdGroup }); 
		else
			cursor = DatabaseHelper.getInstance().getDatabase().rawQuery(
					"select  acervoCd, id, cd,encomenda, dataInicioleitura, dataUltimaLeitura, qtdPaginaLida, percLido, produtoId, nomeExtenso, formato, idioma, uuid, qtdPagina, tipoDRM , primeiroAutor, tipoLivroSigla,tipoAcaoSigla,username, downloaded, filename, currentBookmark, fontSize,openCount,shelf,sinopse" +
			" from livro where username=? and ( downloaded = 1  or id like 'SAMPLE%' )"+" and shelf!=3"+" and  grp is null order by nomeExtenso",
					new String[] { String.valueOf(user.getUsername()) }); 
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				LivroCliente model = new LivroCliente();

				model.setAcervoCd(cursor.getString(0));
				model.setId(cursor.getString(1));
				model.setCd(cursor.getString(2));
				model.setEncomenda(cursor.getInt(3));
				model.setDataInicioLeitura(new Date(cursor.getLong(4)));
				model.setDataUltimaLeitura(new Date(cursor.getLong(5)));
				model.setQtdPaginaLida(cursor.getInt(6));
				model.setPercLido(cursor.getDouble(7));
				model.setProdutoId(cursor.getInt(8));
				model.setNomeExtenso(cursor.getString(9));
				model.setFormato(cursor.getString(10));
				model.setIdioma(cursor.getString(11));
				model.setUuid(cursor.getString(12));
				model.setQtdPagina(cursor.getInt(13));
				model.setTipoDRM(cursor.getString(14));				
				model.setPrimeiroAutor(cursor.getString(15));
				model.setTipoLivroSigla(cursor.getString(16));
				model.setTipoAcaoSigla(cursor.getString(17));					
				model.setUsername(cursor.getString(18));					
				model.setDownloaded(cursor.getInt(19));	
				model.setFilename(cursor.getString(20));
				model.setCurrentBookmark(cursor.getString(21));
				model.setFontSize(cursor.getInt(22));
				model.setOpenCount(cursor.getInt(23));
				model.setShelf(cursor.getInt(24));
				model.setSinopse(cursor.getString(25));					
				models.add(model);
				cursor.moveToNext();

		
			}
			cursor.close();
		}


	}
	return models;


}		 
	 
}
