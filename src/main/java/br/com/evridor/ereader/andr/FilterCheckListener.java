package br.com.evridor.ereader.andr;

import android.widget.CompoundButton;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOValues;

/**
 * Keeps the shop's filter list in step with one filter checkbox, with one BOAf per checked value.
 */
class FilterCheckListener implements CompoundButton.OnCheckedChangeListener
{

    final FilterAdapter adapter;
    final BOValues values;

    FilterCheckListener(FilterAdapter filteradapter, BOValues bovalues)
    {
        adapter = filteradapter;
        values = bovalues;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if(!flag)
        {
            for(int i = 0; i < adapter.filterView.host.filters.size(); i++)
            {
                // Matching is by id and facet, and only the first match is removed. The return stops
                // the loop before indices shift.
                BOAf boaf = (BOAf)adapter.filterView.host.filters.get(i);
                if(boaf.id.equals(values.id) && same(boaf.af, adapter.filterView.facetType))
                {
                    adapter.filterView.host.filters.remove(i);
                    return;
                }
            }

        } else
        {
            // The entry is added with no duplicate test, so a repeated check event adds a second
            // entry.
            BOAf boaf = new BOAf();
            // af comes from the filter view's facetType, tying the entry to that filter group.
            boaf.af = adapter.filterView.facetType;
            boaf.id = values.id;
            boaf.name = values.name;
            adapter.filterView.host.filters.add(boaf);
            return;
        }
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }
}
