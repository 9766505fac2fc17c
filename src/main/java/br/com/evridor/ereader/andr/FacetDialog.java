package br.com.evridor.ereader.andr;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOValues;

/**
 * Lists the values of one facet as check boxes. Checking or unchecking a value adds or removes it
 * in the store's filters (FilterCheckListener); the next search uses them. Shows itself when
 * built.
 */
class FacetDialog extends Dialog
{
	final CartHost host;
	final BOAf.AF facetType;

	FacetDialog( CartHost host, BOValues[] values, BOAf.AF facetType )
	{
		super( host.getActivity() );
		this.host = host;
		this.facetType = facetType;

		requestWindowFeature( Window.FEATURE_NO_TITLE );

		LinearLayout layout = new LinearLayout( host.getActivity() );
		layout.setOrientation( LinearLayout.VERTICAL );

		ListView list = new ListView( host.getActivity() );
		list.setAdapter( new FilterAdapter( this, values ) );
		layout.addView( list, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, 0, 1f ) );

		Button ok = new Button( host.getActivity() );
		ok.setText( "OK" );
		ok.setOnClickListener( new DialogDismissClickListener( this ) );
		layout.addView( ok, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );

		setContentView( layout );
		show();
	}
}
