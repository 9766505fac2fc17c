/*
 * An ArrayAdapter that shows a mixed list of Annotation, Highlight and Bookmark entries in the
 * R.layout.item row. Each row gets a text line and a page number. getView picks the text by
 * checking the item's class.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.evridor.ereader.andr.entity.Annotation;
import br.com.evridor.ereader.andr.entity.Bookmark;
import br.com.evridor.ereader.andr.entity.Highlight;

import java.util.List;

public class AnnotationListAdapter extends ArrayAdapter{

	List items;
	private final Context context;

	public AnnotationListAdapter(Context context, List items){
		super(context , R.layout.item, items);
		this.items = items;
		this.context = context;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// A fresh row is inflated on every call and convertView is not reused. A row whose item
		// matches none of the three classes keeps the layout's own text.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.item, parent, false);
		TextView textView = (TextView)rowView.findViewById(R.id.textAnnotation);
		TextView pageView = (TextView)rowView.findViewById(R.id.buttonPagina);		
		if (items.get(position) instanceof Annotation){
			Annotation a =  (Annotation) items.get(position);
			// Concatenating with "" turns a null annotation text into the string "null". The (int)
			// cast drops the fraction of the page, so 12.7 shows as "12".
			textView.setText(""+a.getText());
			pageView.setText(""+(int)a.getPageStart());
		}

		if (items.get(position) instanceof Highlight){
			Highlight h =  (Highlight) items.get(position);
			
			textView.setText(h.getText());
			// A highlight with blank text, such as "   ", shows "Página: N" instead, so the row is
			// never empty.
			if (h.getText().trim().length()==0) {
				textView.setText("Página: "+(int)h.getPageStart());
			}
			pageView.setText(""+(int)h.getPageStart());
		}

		if (items.get(position) instanceof Bookmark){
			Bookmark b =  (Bookmark) items.get(position);
			// Bookmarks carry no text, so the page label serves as the row's text too.
			textView.setText("Página: "+(int)b.getPageStart());
			pageView.setText(""+(int)b.getPageStart());
		}
		return rowView;
	}
}
