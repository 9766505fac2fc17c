/*
 * Builds each row of a product list. It inflates a fresh row layout and fills the title, area,
 * price and quantity from the VOProduto at that position. It then wires the quantity listeners and
 * the basket button, and queues the row image by product code. The actionsVisible flag decides
 * whether the button and quantity field are shown. SearchResultsRunnable uses this adapter for
 * search results, and each listener receives the adapter to reach its context.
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

import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

import java.net.MalformedURLException;
import java.util.List;

public class CartItemAdapter extends ArrayAdapter {
    /**
     * Read on every getView call, so a change takes effect only for rows built afterwards.
     */
    public boolean actionsVisible = false;
    final Context activityContext;
    private final List<VOProduto> products;
    ImageLoader imageLoader;
    public final ListView listView;

    public CartItemAdapter(Context context, List paramList, ImageLoader paramImageLoader, ListView paramListView) {
        super(context, R.layout.categorias, paramList);
        this.activityContext = context;
        // The list is kept here as well as in the superclass, and getView reads the product from
        // it by position.
        this.products = paramList;
        this.imageLoader = paramImageLoader;
        this.listView = paramListView;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {
        LayoutInflater inflater = (LayoutInflater)activityContext.getSystemService("layout_inflater");
        VOProduto product = products.get(position);
        // A new row is inflated on every call and the passed view is replaced, so no listeners
        // from an earlier row carry over to this one.
        paramView = inflater.inflate(R.layout.carrinho_item, paramViewGroup, false);
        ((TextView)paramView.findViewById(R.id.titulo)).setText(product.titulo);
        ((TextView)paramView.findViewById(R.id.categoria)).setText("" + product.area);
        TextView priceView = ((TextView)paramView.findViewById(R.id.preco));
        // A price of exactly 0.0 shows the free label. Any other price is formatted with two
        // decimals in the default locale, so 12.5 shows as 12.50 with that locale's separator.
        if (product.preco == 0.0f) {
            priceView.setText("Grátis");
        } else {
            priceView.setText("Por R$ " + String.format("%.2f", new Object[]{Float.valueOf(product.preco)}));
        }
        EditText qtdEdit = (EditText)paramView.findViewById(R.id.qtde);
        qtdEdit.setText("" + product.count);

        ImageView imageView = (ImageView)paramView.findViewById(R.id.icon);
        ImageButton buyButton = (ImageButton)paramView.findViewById(R.id.buy);

        qtdEdit.setOnEditorActionListener(new CartQuantityEditorListener(this, product));
        qtdEdit.addTextChangedListener(new CartQuantityWatcher(this, product));
        // Items already in the basket get the in-cart button image; others keep the layout's
        // default.
        if (Basket.ensureInstance().findItem(product.codigo) != null) {
            buyButton.setImageResource(R.drawable.android_bt_addcarrinho2);
        }

        buyButton.setOnClickListener(new CartButtonClickListener(this, product, buyButton));

        // A MalformedURLException is caught here, so the row is still returned with the icon as
        // laid out.
        try {
            imageLoader.enqueue(
                    "http://images.acmebooks.example/imagem/imagem.dll?L=140&A=-1&pro_id=" + product.codigo,
                    new ImageViewLoaderCallback(this, imageView));
        } catch (MalformedURLException ex) {}
        if (actionsVisible) {
            buyButton.setVisibility(View.VISIBLE);
            qtdEdit.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.INVISIBLE);
            qtdEdit.setVisibility(View.INVISIBLE);
        }
        return paramView;
    }
}
