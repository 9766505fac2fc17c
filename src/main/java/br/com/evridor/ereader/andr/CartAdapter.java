/*
 * Fills a ListView with basket product rows showing title, area, price, quantity, cover image and
 * a buy/remove button. Each row's button gets its own BuyButtonClickListener bound to that
 * product, and its image depends on whether the shared Basket already holds the product's code.
 * Cover images load through the supplied ImageLoader into a CartImageCallback. The public editMode
 * flag is read on every getView, so changing it shows only once the list redraws its rows.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

import java.net.MalformedURLException;
import java.util.List;

/**
 * Adaptador referente a Livros disponiveis para compra
 */
public class CartAdapter extends ArrayAdapter
{
    public final ListView listView;

    final Context context;

    public boolean editMode = false;

    ImageLoader imageLoader;

    /**
     * The same list handed to ArrayAdapter, so getView's position indexes it directly; each
     * element must be a VOProduto or the read in getView throws ClassCastException.
     */
    private final List<VOProduto> items;

    /**
     * The layout passed to super serves only ArrayAdapter's default row creation; getView here
     * inflates its own row layout instead.
     */
    public CartAdapter(Context context, List items, ImageLoader carrinhoLojaFragment, ListView lview)
    {
        super(context, R.layout.categorias, items);
        this.context = context;
        this.items = items;
        this.imageLoader = carrinhoLojaFragment;
        this.listView = lview;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row keeps the last product's values, which is why every field below is set
        // again on each call.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.carrinho_item, parent, false);
        }

        VOProduto book = items.get(position);

        ((TextView) convertView.findViewById(R.id.titulo)).setText(book.titulo);
        ((TextView) convertView.findViewById(R.id.categoria)).setText(book.area + "");

        TextView price = ((TextView) convertView.findViewById(R.id.preco));

        // Exactly zero shows the "free" label; any other value gets two decimals, e.g. 12.5
        // becomes "Por R$ 12.50", with the separator taken from the default locale.
        if (book.preco == 0)
            price.setText("Gr\u00e1tis");
        else
            price.setText("Por R$ " + String.format("%.2f", book.preco));

        EditText count = ((EditText) convertView.findViewById(R.id.qtde));
        count.setText(book.count + "");

        final ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);

        ImageButton buyButton = (ImageButton) convertView.findViewById(R.id.buy);
        // Image 2 marks a product already in the basket, image 1 one that is not;
        // RemoveItemDialogListener puts image 1 back after a removal.
        if (Basket.ensureInstance().findItem(book.codigo) != null)
            buyButton.setImageResource(R.drawable.android_bt_addcarrinho2);
        else
            buyButton.setImageResource(R.drawable.android_bt_addcarrinho1);

        // A fresh listener on every call, because a recycled button must act on the product this
        // row now shows.
        buyButton.setOnClickListener(new BuyButtonClickListener(this, book, buyButton));

        try
        {
            // The cover URL is built from the product code; if ImageLoader throws
            // MalformedURLException, no load starts and the row is still returned.
            this.imageLoader.loadImage("http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id=" + book.codigo, new CartImageCallback(this, imageView));
        }
        catch (MalformedURLException e)
        {
        }

        // INVISIBLE, not GONE, so the row keeps the same layout whether or not edit mode is on.
        if (editMode)
        {
            buyButton.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
        }
        else
        {
            buyButton.setVisibility(View.INVISIBLE);
            count.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
