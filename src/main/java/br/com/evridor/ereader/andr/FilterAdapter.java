/*
 * Supplies the rows of a facet filter list: one checkbox per BOValues entry, labelled with the
 * HTML-decoded name and its count. A box starts checked when the host's filters already hold an
 * entry with the same id, compared ignoring case, and the same facet type as the dialog.
 * FilterCheckListener reacts to later toggles.
 */
package br.com.evridor.ereader.andr;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import br.com.evridor.ereader.andr.entity.BOValues;
import br.com.beldelix.UiUtils;

class FilterAdapter extends BaseAdapter
{
	final FacetDialog filterView;

	BOValues cards[];

	public FilterAdapter( FacetDialog filterView, BOValues[] cards )
	{
		this.filterView = filterView;
		this.cards = cards;
	}

	@Override
	public int getCount()
	{
		// A null array shows an empty list instead of failing.
		return cards == null ? 0 : cards.length;
	}

	@Override
	public Object getItem( int paramInt )
	{
		return cards[ paramInt ];
	}

	@Override
	public long getItemId( int paramInt )
	{
		return paramInt;
	}

	@Override
	public View getView( int position, View paramView,
	    ViewGroup paramViewGroup )
	{
		final BOValues item = cards[ position ];

		// A new row is inflated for every call; paramView is not reused.
		View rowView = UiUtils.inflateLayout( filterView.host.getActivity(),
		    R.layout.search_menu_list );

		CheckBox checkbox = (CheckBox) rowView.findViewById( R.id.cbValue );
		// For example, name "Ficção" with count 12 gives the label "Ficção (12)".
		checkbox.setText( Html.fromHtml( cards[ position ].name ) + " (" + cards[ position ].count + ")" );

		for( int i = 0; i < filterView.host.filters.size(); i++ )
		{
			if( filterView.host.filters.get( i ).id.equalsIgnoreCase( cards [ position ].id )
			    && filterView.host.filters.get( i ).af == filterView.facetType )
			{
				checkbox.setChecked( true );
				break;
			}
		}

		checkbox.setOnCheckedChangeListener( new FilterCheckListener( this, item ) );

		return rowView;
	}
}
