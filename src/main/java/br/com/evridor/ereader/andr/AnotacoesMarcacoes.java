/*
 * Menu screen for one book that shows how many annotations, highlights and bookmarks it has, and
 * wires each area to a listener that opens the matching list. It also wires closing, details,
 * margin and two reading-layout choices. The book is found by the "bookId" extra under the
 * logged-in user. Any child screen that returns result code 99 also closes this one.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.LivroCliente;

import com.facebook.AppEventsLogger;

import java.util.List;

public class AnotacoesMarcacoes extends Activity {

    public final int annotationMode = 5;
    public final int bookmarkMode = 6;
    public final int highlightMode = 7;
    public final int detailMode = 9;
	
    /**
     * Only the result code is checked: 99 from any started activity finishes this screen, so a
     * child can close both at once; requestCode and data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {       
    	super.onActivityResult(requestCode, resultCode, data);
	       switch (resultCode) {
	       case 99:
	    	   finish();
	           break;
	       }
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        
        // getExtras must not be null here; the same bookId is handed to the listeners below so
        // they open lists for this book.
        String bookId = bundle.getString("bookId");

        // The lookup is limited to the user that shelfDao reports as logged in.
        LivroCliente book = DatabaseHelper.getInstance().bookDao.getBookById(DatabaseHelper.getInstance().shelfDao.getLoggedUser(), bookId);
		// Must come before any findViewById below, which needs the inflated layout.
		setContentView(R.layout.anotacoesemarcacoes);
		
		// Each count comes from a different DAO's listForBook; only the list sizes are used here.
		List annotations = DatabaseHelper.getInstance().accountDao.listForBook(book);
		List highlights = DatabaseHelper.getInstance().eventDao.listForBook(book);
		List bookmarks = DatabaseHelper.getInstance().downloadDao.listForBook(book);
		
		TextView aqtde = (TextView)findViewById(R.id.annotation_qtde);
		TextView hqtde = (TextView)findViewById(R.id.highlight_qtde);
		TextView mqtde = (TextView)findViewById(R.id.marcacao_qtde);
        
		findViewById(R.id.annotations).setOnClickListener(new AnnotationListOpenListener(this, bookId));
		findViewById(R.id.marcacoes).setOnClickListener(new OpenBookmarksListener(this, bookId));
		findViewById(R.id.highlights).setOnClickListener(new HighlightsClickListener(this, bookId));
		// Concatenating with "" turns the count into text, for example a list of 3 shows "3".
		aqtde.setText("" + annotations.size());
		hqtde.setText("" + highlights.size());
		mqtde.setText("" + bookmarks.size());
		findViewById(R.id.indiceView).setOnClickListener(new CloseAnnotationsListener(this));
		
		findViewById(R.id.detalhes).setOnClickListener(new AnnotationClickListener2(this, bookId));
		
		// Tapping the vertical layout block goes to ReadingFlowClickListener and the horizontal
		// block to ReadingNormalClickListener.
		RelativeLayout vLaout = (RelativeLayout)findViewById(R.id.leitura_v_layout);
		vLaout.setOnClickListener(new ReadingFlowClickListener(this));

		RelativeLayout hLaout = (RelativeLayout)findViewById(R.id.leitura_h_layout);
		hLaout.setOnClickListener(new ReadingNormalClickListener(this));
		
		findViewById(R.id.margemView).setOnClickListener(new AnotacoesMarginListener(this));
  }
	
	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(getBaseContext(), getResources().getString(R.string.app_id));
	}
	
}
