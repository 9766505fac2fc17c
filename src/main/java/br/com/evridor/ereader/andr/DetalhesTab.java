/*
 * Shows a book's detail tab: title, HTML synopsis and cover image. The book id comes from the
 * intent extra "bookId" and is looked up for the logged user through the shared DatabaseHelper.
 * The prefix of the book's id decides where the cover comes from and which callback receives it.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.evridor.ereader.andr.srv.ParametroServiceRest;
import br.com.beldelix.ActivityBase;
import br.com.beldelix.AppUtils;

import com.facebook.AppEventsLogger;

import java.net.MalformedURLException;

public class DetalhesTab extends ActivityBase {

	ImageView icon;
	TextView title;
	TextView synopsis;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this, R.layout.detalhes);

		// The launching Intent must carry extras with "bookId"; the code does not check for their
		// absence.
		final Bundle extras = getIntent().getExtras();
		final String bookId = extras.getString("bookId");

		final DatabaseHelper dbHelper = DatabaseHelper.getInstance();
		final User user = dbHelper.shelfDao.getLoggedUser();
		// The code dereferences the returned book without a null check, so the id must exist for
		// the logged user.
		final LivroCliente livroCliente = dbHelper.bookDao.getBookById(user, bookId);

		icon = (ImageView) this.findViewById(R.id.icon);
		title = (TextView) this.findViewById(R.id.titulo);
		synopsis = (TextView) this.findViewById(R.id.sinopse);

		final GoogleAnalytics ga = new GoogleAnalytics(activity);
        ga.send("READER", "DETAILS");		
		
		// Empty or missing fields leave the layout's default text in place.
		if (!AppUtils.isEmptyString(livroCliente.getNomeExtenso())) {
			title.setText(livroCliente.getNomeExtenso());
		}

		if (!AppUtils.isEmptyString(livroCliente.getSinopse())) {
			// The synopsis is stored as HTML markup and is rendered through Html.fromHtml.
			synopsis.setText(Html.fromHtml(livroCliente.getSinopse()));
		}

		final ImageLoader imageLoader = new ImageLoader();
		try {
		// For SAMPLE- and VITRINE- ids, the URL is generated without a cd. If that yields null or
		// an empty string, a fixed URL carrying the product id is used instead, and the result
		// goes to TabCoverCallback. LOCAL- ids load no cover. Every other id uses its cd, and the
		// result goes to TabCoverRefreshCallback.
		if (livroCliente.getId().startsWith("SAMPLE-")
				|| livroCliente.getId().startsWith("VITRINE-")) {
			final String urlImagem = ParametroServiceRest.genImageURL(null, livroCliente.getProdutoId(), livroCliente.getAcervoCd());

			imageLoader.enqueue((urlImagem != null && urlImagem.length() != 0 ? urlImagem : "http://images.bookstore.example/imagem/imagem.dll?L=240&A=-1&pro_id="
					+ livroCliente.getProdutoId()), new TabCoverCallback(this));
		} else if(livroCliente.getId().startsWith("LOCAL-")) {
			// local books have no remote cover
			;
		}			
		else {
		imageLoader.enqueue(ParametroServiceRest.genImageURL(livroCliente.getCd(), livroCliente.getProdutoId(), livroCliente.getAcervoCd()),
				new TabCoverRefreshCallback(this));
		}
		} catch (final MalformedURLException e) {
			// A malformed URL is only logged, and the cover keeps its layout default.
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		AppEventsLogger.activateApp(getBaseContext(),
				this.getResources().getString(R.string.app_id));
	}
}
