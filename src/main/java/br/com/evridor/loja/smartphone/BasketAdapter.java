/*
 * Builds one basket row per product. Each call inflates a fresh basket_row and fills in the title,
 * area, price and quantity. It then wires the row tap to ProductClickListener2, the quantity field
 * to QuantityEditorActionListener and the cart button to BasketButtonClickListener, each of which
 * keeps this adapter to reach its context. The cover is requested from imageLoader, and
 * BasketImageCallback sets the bitmap when it arrives. The cart button starts "on" only when
 * Basket already holds the product's code.
 */
package br.com.evridor.loja.smartphone;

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

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

import java.net.MalformedURLException;
import java.util.List;

public class BasketAdapter extends ArrayAdapter {
	final Context context;
	private final List<VOProduto> products;
	ImageLoader imageLoader;
	public final ListView listView;

	public BasketAdapter(Context context, List v, ImageLoader imageLoader,
			ListView listView) {
		super(context, R.layout.simple_row, v);
		this.context = context;
		this.products = v;
		this.imageLoader = imageLoader;
		this.listView = listView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		VOProduto p = products.get(position);

		// convertView is ignored, so every row starts from the layout's default button background,
		// and only the "on" state has to be set below.
		View rView = inflater.inflate(R.layout.basket_row, parent, false);

		TextView view = (TextView) rView.findViewById(R.id.statusLayout);
		view.setText(p.titulo);

		view = (TextView) rView.findViewById(R.id.area);
		view.setText("" + p.area);

		view = (TextView) rView.findViewById(R.id.price);
		// Two decimals in the default locale: a preco of 12.5 shows as "Por R$ 12.50", or with a
		// comma in a Portuguese locale.
		view.setText("Por R$ " + String.format("%.2f", p.preco));

		EditText count = (EditText) rView.findViewById(R.id.count);
		count.setText("" + p.count);

		ImageView imageView = (ImageView) rView.findViewById(R.id.cover);

		ImageButton button = (ImageButton) rView.findViewById(R.id.cart_button);

		rView.setOnClickListener(new ProductClickListener2(this, p));

		count.setOnEditorActionListener(new QuantityEditorActionListener(this, p));

		// Only the "on" case is set here; the "off" look comes from the freshly inflated row.
		if (Basket.ensureInstance().findItem(p.codigo) != null) {
			button.setBackgroundResource(R.drawable.cart_button_on);
		}

		button.setOnClickListener(new BasketButtonClickListener(this, p, button));

		// If the URL is rejected, the exception is dropped and the row is returned without a cover
		// request.
		try {
			imageLoader.loadImage(
					"http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id="
							+ p.codigo, new BasketImageCallback(this, imageView));
		} catch (MalformedURLException e) {
		}

		return rView;
	}
}
