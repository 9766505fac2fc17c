/*
 * Binds product rows for a product list. Unlike the basket rows, it reuses convertView, so every
 * field is rewritten for each position. It fills in the title, price and area. It then asks
 * imageLoader for the cover, and ProductImageCallback sets it into this row's ImageView.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

import java.net.MalformedURLException;
import java.util.List;

public class ProductAdapter extends ArrayAdapter {
	private final Context context;
	private final List<VOProduto> products;
	ImageLoader imageLoader;

	public ProductAdapter(Context context, List v, ImageLoader imageLoader) {
		super(context, R.layout.simple_row, v);
		this.context = context;
		this.products = v;
		this.imageLoader = imageLoader;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates product_row only when no recycled row is handed in.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.product_row, parent, false);
		}

		VOProduto p = products.get(position);

		TextView view = (TextView) convertView.findViewById(R.id.statusLayout);
		view.setText(p.titulo);

		view = (TextView) convertView.findViewById(R.id.price);
		// For example, a preco of 9.9 shows as "Por R$ 9.90", with the decimal separator from the
		// default locale.
		view.setText("Por R$ " + String.format("%.2f", p.preco));

		ImageView imageView = (ImageView) convertView.findViewById(R.id.cover);

		view = (TextView) convertView.findViewById(R.id.area);
		// A null area clears the text, so a recycled row never shows the previous product's
		// area.
		if (p.area != null) {
			view.setText("" + p.area);
		} else {
			view.setText("");
		}

		// If the URL is rejected, the exception is dropped and the row is returned without a new
		// cover request.
		try {
			Log.i("IMAGE", "VIEW ADD");
			imageLoader.loadImage(
					"http://images.bookstore.example/imagem/imagem.dll?L=140&A=-1&pro_id="
							+ p.codigo, new ProductImageCallback(this, imageView));
		} catch (MalformedURLException e) {
		}

		return convertView;
	}

}
