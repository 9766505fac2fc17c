/*
 * Opens a CategoryListFragment when list row 2 or 3 is tapped, pushing it through the host
 * activity cast to MainNavigator.
 */
package br.com.evridor.loja.smartphone;

import android.view.View;
import android.widget.AdapterView;

import br.com.evridor.loja.MainNavigator;

class HomeItemClickListener implements AdapterView.OnItemClickListener
{
	final HomeFragment fragment;
	
	HomeItemClickListener(HomeFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) 
	{
		if (i==2 || i==3)
		{
			
			fragment.listener = (MainNavigator)fragment.getActivity();
		
			CategoryListFragment f = new CategoryListFragment();
			// The row is shifted down by one, so row 2 gives position 1 and row 3 gives position
			// 2.
			f.position = i-1;
			
			f.listener = fragment.listener;
		
			fragment.listener.pushFragment(f);
	
		}
	}
}
