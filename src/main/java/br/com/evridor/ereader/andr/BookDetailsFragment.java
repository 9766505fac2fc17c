/*
 * Shows the details of the book named by bookId, read for the logged-in user. The book's
 * downloaded state picks the layout, and title and synopsis are filled in. On tablets, a
 * downloaded book also shows reading progress and three counts. Close, share and open buttons get
 * listeners, and the cover comes from a local cache file, a drawn title bitmap or ImageLoader. The
 * host activity must be a Shelf and bookId must be set before the view is created.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.ereader.andr.image.ImageLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.util.List;

public class BookDetailsFragment extends Fragment {

	public String bookId;

	View rootView;

	LivroCliente book;

	AlertDialog dialog;

	public Shelf shelf;

	public void bindViews( View fragmentView ){
		fragmentView.findViewById(R.id.progresso);
		fragmentView.findViewById(R.id.stats);
		fragmentView.findViewById(R.id.descricaoSV);
		fragmentView.findViewById(R.id.open);
		fragmentView.findViewById(R.id.tituloText);
		fragmentView.findViewById(R.id.icone);

	}

	@Override
	public void onAttach( Activity activity ){
		super.onAttach( activity );
		// The cast throws ClassCastException if the host is not a Shelf. The close listener and
		// checkInternet rely on this field.
		this.shelf = ( Shelf ) activity;
	}

	/**
	 * When InternetChecker reports no connection, an OK-only alert is shown and false is returned.
	 * Otherwise it returns true without any UI.
	 */
	private boolean checkInternet() {
		if(!InternetChecker.getInstance().status(shelf)){ 
			AlertDialog.Builder builder = new AlertDialog.Builder(shelf);
			builder.setMessage("Você precisa de uma conexão com a internet");
			builder.setTitle("Internet");
			builder.setPositiveButton("OK", null);
			builder.setCancelable(true);
			AlertDialog alert = builder.create();
			alert.show();		
			return false;
		}			
		return true;
	}

	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );

	}

	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ){
		View view = null;

		// If no book is found, the phone layout is inflated and returned with no data and no
		// listeners set.
		book = DatabaseHelper.getInstance().bookDao.getBookById( DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId );
		if ( book != null && book.getDownloaded() == 1)
			view =	inflater.inflate( R.layout.detalheslivro_library, container, false );
		else
			view =	inflater.inflate( R.layout.detalheslivro_library_phone, container, false );			


		if ( book != null ){			
			TextView tituloText = ( TextView ) view.findViewById( R.id.tituloText );
			tituloText.setText( book.getNomeExtenso() );

			TextView descricaoText = ( TextView ) view.findViewById( R.id.descricaoText );
			if(descricaoText!=null)
				descricaoText.setText( book.getSinopse() );

			if ( Configuration.isTablet() ){
				if ( book.getDownloaded() == 1) {
					ProgressBar pv = ( ProgressBar ) view.findViewById( R.id.pv );
					if(pv!=null) {
						pv.setMax( 100 );
						pv.setProgress( ( int )book.getPercLido() );
					}
					TextView anotacaoText = (TextView) view.findViewById( R.id.anotacaoText );
					TextView marcacao = (TextView) view.findViewById( R.id.marcacaoText );
					TextView trechosText = (TextView) view.findViewById( R.id.trechosText );
					// Annotations come from accountDao, bookmarks from downloadDao and highlighted
					// passages from eventDao, all listed for this book.
					List annotations = DatabaseHelper.getInstance().accountDao.listForBook(this.book);
					List bookmarks = DatabaseHelper.getInstance().downloadDao.listForBook(this.book);
					List styles = DatabaseHelper.getInstance().eventDao.listForBook(this.book);

					// With fewer than two entries (0 or 1) the caption is set to the singular
					// form. Otherwise the layout's own caption stays.
					if (anotacaoText!=null && annotations.size()<2) 
						anotacaoText.setText("ANOTAÇÃO");
					if (marcacao!=null && bookmarks.size()<2) 
						marcacao.setText("MARCAÇÃO");
					if (trechosText!=null && styles.size()<2) 
						trechosText.setText("TRECHO DESTACADO");

					TextView anotacoesLabel = ( TextView ) view.findViewById( R.id.anotacoesLabel );
					if(anotacoesLabel!=null)
						anotacoesLabel.setText( "" + annotations.size() );

					TextView marcacoesLabel = ( TextView ) view.findViewById( R.id.marcacoesLabel );
					if(marcacoesLabel!=null)
						marcacoesLabel.setText( "" + bookmarks.size() );

					TextView trechosLabel = ( TextView ) view.findViewById( R.id.trechosLabel );
					if(trechosLabel!=null)
						trechosLabel.setText( "" + styles.size() );
				}
			}

			// Both layouts must provide closeButton, shareButton and openButton, because these are
			// used without null checks.
			ImageView close = ( ImageView ) view.findViewById( R.id.closeButton );
			final ImageView icone = ( ImageView ) view.findViewById( R.id.icone );

			close.setOnClickListener( new CloseButtonListener(this));

			ImageView share = ( ImageView ) view.findViewById( R.id.shareButton );
			share.setOnClickListener( new ShareButtonListener(this));
			// Sharing is hidden when either the embedded vendor or the market build destination
			// equals "SAMSUNG", ignoring case.
			if ((Configuration.embbededVendorName!=null && Configuration.embbededVendorName.equalsIgnoreCase("SAMSUNG")) ||
					(Configuration.marketBuildDestination!=null && Configuration.marketBuildDestination.equalsIgnoreCase("SAMSUNG"))) {
				share.setVisibility(View.GONE);
			}

			ImageView openCLick = ( ImageView ) view.findViewById( R.id.openButton );

			// The same listener serves both states; only the icon changes between download and
			// open.
			openCLick.setOnClickListener( new DownloadClickListener(this));
			if (book.getDownloaded()==0) {				
				openCLick.setImageResource(R.drawable.download_bt);
			}
			else {				
				openCLick.setImageResource(R.drawable.ipad_estante_bt_abrir2);
			}

			ImageLoader imageLoader = new ImageLoader();
			if ( book.getId().startsWith( "LOCAL-" )){
				// The cached cover for a local book is a file named by the MD5 of its title under
				// the app's data cache directory.
				File cache = new File( Environment.getDataDirectory() + "/data/br.com.evridor.ereader.andr/cache/" + Configuration.md5( book.getNomeExtenso() ));
				if ( cache.exists()){
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inPurgeable lets the system reclaim the decoded pixels under memory
					// pressure.
					options.inPurgeable = true;
					icone.setImageBitmap(BitmapFactory.decodeFile( cache.getAbsolutePath(), options ));
				}else{
					// With no cached cover, a 140x200 placeholder is drawn showing the title.
					// RGB_565 has no alpha channel, so the transparent fill does not make it
					// see-through.
					Bitmap  bitmap  = Bitmap.createBitmap( 140, 200, Bitmap.Config.RGB_565);
					Canvas canvas = new Canvas( bitmap );
					canvas.drawColor(Color.TRANSPARENT);
					TextPaint paint = new TextPaint();
					paint.setColor(Color.WHITE);
					paint.setTextSize( 14 );
					paint.setTypeface( Typeface.DEFAULT );
					paint.setAntiAlias( true );
					// The title is wrapped to 130 px (the bitmap width minus 10), centred, then
					// shifted 5 right and 20 down.
					StaticLayout layout = new StaticLayout(book.getNomeExtenso(), paint, ( int )( bitmap.getWidth() - 10 ), Layout.Alignment.ALIGN_CENTER, 1.3f, 0, false);
					canvas.translate( 5, 20 );
					layout.draw( canvas );
					icone.setImageBitmap( bitmap );				
				}
			}else{
				try {
					// The cover is fetched asynchronously by product id and CoverImageCallback3
					// sets it on icone. A MalformedURLException leaves the icon as the layout set
					// it.
					imageLoader.enqueue( "http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id="+ book.getProdutoId(), new CoverImageCallback3(this, icone));
				} catch (MalformedURLException e) {				
				}
			}
		}
		bindViews( view );
		rootView = view;
		return view;
	}
}
