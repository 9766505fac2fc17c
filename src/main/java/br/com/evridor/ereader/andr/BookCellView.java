/*
 * Builds one shelf cell: a BookCoverView2 cover with a one-line white title strip under it, both
 * placed in an AbsoluteLayout. The constructor starts a price lookup on a thread pool and queues
 * the cover download on the given ImageLoader. The loader's CoverImageCallback later sets the
 * bitmap on the cover and calls refresh. The cover is made clickable only for books available for
 * purchase.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.ereader.andr.srv.ParametroServiceRest;

import java.net.MalformedURLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookCellView extends AbsoluteLayout
{

    public boolean highlighted;
    TextView titleView;
    LivroCliente book;
    CartHost shelfHost;
    BookCoverView2 cover;
    Context context;

    public BookCellView(Context context, ImageLoader imageLoader, LivroCliente book, boolean downloadable, int size, CartHost shelf)
    {
        super(context);
        this.book = book;
        cover = new BookCoverView2(context);
        cover.size = size;
        cover.book = book;
        shelfHost = shelf;
        cover.downloadable = downloadable;
        titleView = new TextView(context);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setTextSize(12F);
        titleView.setLines(1);
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // GONE, so the title takes no space while currentOpenedShelf is 0.
        if(shelf.shelf.currentOpenedShelf == 0)
        {
            titleView.setVisibility(View.GONE);
        } else
        {
            titleView.setVisibility(View.VISIBLE);
        }
        this.context = context;
        // A new pool is made for each cell and shut down right after its single task is queued.
        // shutdown lets the queued ProductPriceLoader run but refuses further tasks.
        ExecutorService executorservice = Executors.newFixedThreadPool(5);
        ProductPriceLoader productpriceloader = new ProductPriceLoader(this, book.getProdutoId() + "");
        executorservice.execute(productpriceloader);
        executorservice.shutdown();
        try
        {
            String _url = null;
            // The service URL is tried first. A null or empty result falls back to a fixed image
            // address built from the product id.
            _url = ParametroServiceRest.genImageURL(null, book.getProdutoId(), book.getAcervoCd());
            if(_url == null || _url.length() == 0)
            {
                _url = (new StringBuilder()).append("http://images.bookstore.example/imagemnet/imagem.aspx?pro_id=").append(book.getProdutoId()).append("&qld=85&l=240&a=-1").toString();
            }
            imageLoader.enqueue(_url, new CoverImageCallback(this));
        }
        catch(MalformedURLException e1)
        {
            // A malformed URL is only logged, and the cell stays without a cover image.
            e1.printStackTrace();
        }
        // Both rectangles are size plus 22 dp wide. The cover sits at the top and is size × 1.44
        // minus 20 dp tall. The title strip is 30 dp tall and starts 30 dp above size × 1.44, so
        // it overlaps the cover's lower 10 dp. Example: size 100 at density 1 gives a 122×124
        // cover and a 122×30 strip at y 114.
        android.widget.AbsoluteLayout.LayoutParams layoutparams = new android.widget.AbsoluteLayout.LayoutParams(size + (int)(22D * Configuration.density), (int)((double)size * 1.4399999999999999D) - (int)(20D * Configuration.density), 0, 0);
        android.widget.AbsoluteLayout.LayoutParams layoutparams1 = new android.widget.AbsoluteLayout.LayoutParams(size + (int)(22D * Configuration.density), (int)(30D * Configuration.density), 0, (int)((double)size * 1.4399999999999999D) - (int)(30D * Configuration.density));
        addView(cover, layoutparams);
        addView(titleView, layoutparams1);
        // Without this listener, taps on the cover of a book not available for purchase do
        // nothing.
        if(book.diposnivelParaCompra())
        {
            cover.setOnClickListener(new BookClickListener(this, book, context, shelf));
        }
    }

    /**
     * Called after a new bitmap arrives: invalidate redraws the cover and requestLayout remeasures
     * it.
     */
    public void refresh()
    {
        cover.invalidate();
        cover.requestLayout();
    }

    public void refreshCover()
    {
        // Hands off to the cover's recycleCover.
        if(cover != null)
        {
            cover.recycleCover();
        }
    }
}
