package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import br.com.evridor.loja.MainNavigator;

/**
 * Second tab (section): swaps in a new SearchBoxFragment, the department search whose areas open
 * ProductSearchFragment, and marks tab 2 as selected.
 */
class MenuSectionClickListener implements View.OnClickListener
{
	final MenuView menu;
	final Context activity;
	final ImageView imageView;
	
	MenuSectionClickListener(MenuView menu,
		Context activity,
		ImageView imageView)
	{
		super();
		this.menu = menu;
		this.activity = activity;
		this.imageView = imageView;
	}
	
	@Override
	public void onClick(View v)
	{
		SearchBoxFragment fragment = new SearchBoxFragment();
		
		menu.host = (MainNavigator)activity;
		menu.host.replaceFragment(fragment);
		menu.host.setSelectedTab(2);
		// Shows imageView, as the home listener does. The basket listener leaves it untouched.
		imageView.setVisibility(View.VISIBLE);
	}
}
