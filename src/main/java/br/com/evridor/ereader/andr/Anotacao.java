/*
 * Opens one annotation by the id in the "annotationId" extra, loads it from the database and shows
 * its text in an editable field. The go-to-page icon gets a BookmarkReturnListener.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.Annotation;

import com.facebook.AppEventsLogger;

public class Anotacao extends Activity {
	Annotation annotation;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.annotation);
		Bundle bundle = this.getIntent().getExtras();
		// getExtras must not be null; getInt returns 0 when the key is absent.
		int annotationId = bundle.getInt("annotationId");
		annotation = DatabaseHelper.getInstance().accountDao.getAnnotation(annotationId);
		EditText comment = (EditText) findViewById(R.id.textComment);
		ImageView gotoPage = (ImageView) findViewById(R.id.gotopage);
		// Needs getAnnotation to have found a record, or this call throws.
		comment.setText(annotation.getText());
		gotoPage.setOnClickListener(new BookmarkReturnListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the app as active to Facebook app events, using the app id from resources.
		AppEventsLogger.activateApp(getBaseContext(), getResources().getString(R.string.app_id));
	}
}
