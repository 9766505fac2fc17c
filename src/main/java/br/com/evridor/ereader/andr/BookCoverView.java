/*
 * Shelf cell that shows one book's cover image with a price label placed over its lower edge. The
 * constructor starts a ShelfPriceLoader on a background thread, which later fills priceLabel on
 * the UI thread. It also queues an image request whose CoverImageCallback2 sets the bitmap on
 * cover and calls refresh, and it places both children at absolute positions. Only books available
 * for purchase get a BookClickListener2 on the cover.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.ereader.andr.srv.ParametroServiceRest;

import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookCoverView extends AbsoluteLayout {
	LivroCliente livro;
	public boolean selected;
	BookCoverView2 cover;
	TextView priceLabel;

	PedidoOk order;
	Context context;

	public BookCoverView(Context context, ImageLoader loader, LivroCliente livro, boolean offline, int size, PedidoOk order) {
		super(context);
		this.livro = livro;
		cover = new BookCoverView2(context);
		cover.size = size;
		cover.book = livro;
		cover.downloadable = offline;

		priceLabel = new TextView(context);
		priceLabel.setBackgroundColor(Color.TRANSPARENT);
		priceLabel.setTextSize(12);
		priceLabel.setLines(1);
		priceLabel.setTextColor(Color.WHITE);
		priceLabel.setTypeface(Typeface.DEFAULT_BOLD);
		this.context = context;

		// The pool runs the single price task. shutdown lets that task finish but accepts no
		// further tasks, so the pool's threads end once the lookup returns.
		ExecutorService executor = Executors.newFixedThreadPool(5);
		executor.execute(new ShelfPriceLoader(this, ""+livro.getProdutoId()));
		executor.shutdown();	

		try {
			String url = ParametroServiceRest.genImageURL(null, livro.getProdutoId(), livro.getAcervoCd());
			// When genImageURL returns null or an empty string, the code falls back to a fixed
			// address that carries the product id.
			if(url==null||url.length()==0){
				url = "http://images.bookstore.example/imagemnet/imagem.aspx?pro_id="+livro.getProdutoId()+"&qld=85&l=240&a=-1";
			}
			loader.enqueue(url, new CoverImageCallback2(this));
		} catch (MalformedURLException e) {
			// If building or queuing the URL throws, no image callback is registered and only the
			// stack trace is printed.
			e.printStackTrace();
		}
		// The cover is size plus 22 dp wide and 1.44 times size minus 20 dp tall. With size 200
		// and density 2 that is 244 by 248 pixels. The 30 dp label starts at 1.44*size minus 30 dp
		// (228), so it overlaps the cover's bottom 20 pixels.
		addView(cover, new AbsoluteLayout.LayoutParams(
				size + (int) (Configuration.density*22), 
				(int) ((size*1.44))-(int) (Configuration.density*20), 
				0, 0));

		addView(priceLabel, new AbsoluteLayout.LayoutParams(
				size + (int) (Configuration.density*22), (int) (Configuration.density*30), 
				0, (int) ((size*1.44))-(int) (Configuration.density*30)));

		// Books not available for purchase get no click listener, so a tap on their cover does
		// nothing here.
		if(livro.diposnivelParaCompra()){
		cover.setOnClickListener(new BookClickListener2(this, livro, context, order));
		}
	}

	/**
	 * Invalidates and re-lays out the inner cover so that a newly set bitmap gets drawn.
	 */
	public void refresh(){		
		cover.invalidate();
		cover.requestLayout();
	}
	
	public void refreshCover(){
		if(cover!=null){
			cover.recycleCover();
		}
	}
}
