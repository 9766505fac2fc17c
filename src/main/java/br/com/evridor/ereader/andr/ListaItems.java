/*
 * Lists the annotations, bookmarks or highlights of one book. The "type" extra picks the DAO query
 * and the heading text. An optional positive "position" extra narrows the list through
 * filterByPage. The result stays RESULT_CANCELED unless something else sets a different result
 * before the screen closes.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;

import com.facebook.AppEventsLogger;

import java.util.ArrayList;
import java.util.List;

public class ListaItems extends Activity {
	String type;

	Pagina pageView;

	ArrayList items;

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.listaitems);

		final Bundle extras = getIntent().getExtras();
		final String bookId = extras.getString("bookId");

		type = extras.getString("type");

		// Set up front so that closing the list without a selection reports a cancel to the
		// caller.
		setResult(Activity.RESULT_CANCELED);

		// getDouble returns 0.0 for a missing key, so only positive positions filter. A missing or
		// zero position stays -1 and shows the full list.
		double position = -1;

		if (extras.getDouble("position") > 0) {
			position = extras.getDouble("position");
		}

		final DatabaseHelper dbHelper = DatabaseHelper.getInstance();
		final User user = dbHelper.shelfDao.getLoggedUser();

		final LivroCliente livroCliente = dbHelper.bookDao.getBookById(user, bookId);

		final ListView listView = (ListView) findViewById(R.id.listAnotacoes);

		TextView typeView = (TextView) findViewById(R.id.typeText);
		
		final ImageView back = (ImageView) this.findViewById(R.id.back);
		back.setOnClickListener(new ListaItemsCloseListener(this));
		
        // type is compared exactly against "annotation", "bookmark" and "highlight". Each match
        // replaces items and the heading.
        if (type.equals("annotation")) {
            items = (ArrayList) dbHelper.accountDao.listForBook(livroCliente);
            typeView.setText("Anotações");
            }

        if (type.equals("bookmark")) {
            items = (ArrayList) dbHelper.downloadDao.listForBook(livroCliente);
            typeView.setText("Páginas marcadas");
            }

        if (type.equals("highlight")) {
            items = (ArrayList) dbHelper.eventDao.listForBook(livroCliente);
            typeView.setText("Textos marcados");
            }

		listView.setOnItemClickListener(new ListItemClickListener(this));

		// With position 12.5, for example, items are filtered with 12.5f. A null or empty filtered
		// list sets no adapter, so the list stays blank.
		if (position < 0) {
			listView.setAdapter(new AnnotationListAdapter(this, items));
		} else {
			final List scopedAnnotations = dbHelper.accountDao.filterByPage(items, (float) position);

			if (scopedAnnotations != null && scopedAnnotations.size() > 0)
				listView.setAdapter(new AnnotationListAdapter(this, scopedAnnotations));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppEventsLogger.activateApp(getBaseContext(),
				this.getResources().getString(R.string.app_id));
	}
}
