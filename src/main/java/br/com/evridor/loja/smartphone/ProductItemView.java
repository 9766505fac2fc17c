/*
 * Builds one product card from the product item layout, showing title, area, price and cover
 * image, with a basket toggle button and a tap on the card opening its details. Both the banner
 * pager and the carousel create their pages from it.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.smartphone.res.Drawable;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

import java.net.MalformedURLException;

public class ProductItemView extends LinearLayout {
    public VOProduto product;

    public ProductItemView(Context context, VOProduto product, ImageLoader imageLoader) {
        super(context);

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, then added at full width so the card fills the space its
        // parent gives it.
        View inflated = inflater.inflate(Layout.productItemLayout, this, false);
        this.addView(inflated, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        ImageView image = (ImageView)findViewById(Id.productImage);
        TextView titleView = (TextView)findViewById(Id.statusLayout);
        TextView areaView = (TextView)findViewById(Id.areaView);
        TextView priceView = (TextView)findViewById(Id.priceView);
        ImageButton basketButton = (ImageButton) findViewById(Id.basketButton);

        // Only the in-basket state changes the icon here; otherwise the layout's icon is kept.
        if (Basket.ensureInstance().findItem(product.codigo) != null) {
            basketButton.setBackgroundResource(Drawable.inBasketIcon);
        }

        // Detalhe
        this.setOnClickListener(new ProductClickListener(this,context,product));
        basketButton.setOnClickListener(new BasketToggleListener(this,product,basketButton,context));

        // Título do Livro
        titleView.setText("" + product.titulo);

        // Two decimals in the default locale, so 19.9 shows as "Por R$ 19.90", or with a comma
        // where the locale uses one.
        priceView.setText("Por R$ " + String.format("%.02f",product.preco));

        //Area
        if (product.area != null) {
            areaView.setText("" + product.area);
        } else {
            areaView.setText("");
        }

        try {
            String photoUrl = "http://images.bookshop.example/imagem/imagem.dll?L=140&A=-1&pro_id=" + product.codigo;
            // If loadImage throws MalformedURLException, no image is requested and the image view
            // keeps what the layout gives it.
            imageLoader.loadImage(photoUrl,new CoverImageCallback(this,image));
        } catch (MalformedURLException e) {
        }
    }
}
