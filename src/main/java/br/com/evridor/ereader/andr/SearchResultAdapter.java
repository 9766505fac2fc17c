/*
 * Turns the activity's lBOResult list into book rows. Each getView call inflates a new row, sizes
 * its cover to the activity's icon dimensions and queues the cover download with a
 * BookImageCallback for that row. It then fills in the title, the price and a fixed "Livro
 * digital" label, and a click on the row opens the details for its sku.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.beldelix.UiUtils;

import java.net.MalformedURLException;

class SearchResultAdapter extends BaseAdapter {
    final SearchResultActivity activity;

    SearchResultAdapter(SearchResultActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return activity.lBOResult.size();
    }

    public Object getItem(int position) {
        return activity.lBOResult.get(position);
    }

    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the list's order or size changes.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored. Every call inflates a fresh row, so a row never carries an
        // earlier row's image or listener.
        convertView = UiUtils.inflateLayout(activity, R.layout.adapter_livros);
        final ImageView ivCapa = (ImageView) convertView.findViewById(R.id.ivLivro);
        TextView tvTitulo = (TextView) convertView.findViewById(R.id.tvTitulo);
        TextView tvTipo = (TextView) convertView.findViewById(R.id.tvTipo);
        TextView tvValor = (TextView) convertView.findViewById(R.id.tvValor);
        final ProgressBar pbLoad = (ProgressBar) convertView.findViewById(R.id.pbLoad);
        convertView.setOnClickListener(new ResultClickListener(this, position));
        ivCapa.setLayoutParams(new RelativeLayout.LayoutParams(activity.iconWidth, activity.iconHeigth));
        try {
            activity.imageThreadLoader.enqueue("http://images.bookstore.example/imagem/imagem.dll?A=200&L=-1&PIM_Id=&pro_id=" + activity.lBOResult.get(position).sku, new BookImageCallback(this, ivCapa, pbLoad));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            pbLoad.setVisibility(View.GONE);
        }
        tvTitulo.setText(activity.lBOResult.get(position).title);
        // A price of "0,00", after trimming, shows as "Grátis". Any other string is shown as
        // received after "R$ ", so "12,90" becomes "R$ 12,90".
        if (activity.lBOResult.get(position).Price.trim().equals("0,00")) {
            tvValor.setText("Grátis");
        } else {
            tvValor.setText("R$ " + activity.lBOResult.get(position).Price);
        }
        tvTipo.setText("Livro digital");
        return convertView;
    }
}
