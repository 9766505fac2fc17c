/*
 * Lists the subcategories of one top-level category. It inflates category_list and sends item taps
 * to CategoryItemClickListener. When AppHelper.categories is non-empty, it fills the list with a
 * CategoryAdapter over that category's subMenu. position and listener must be set before the view
 * is created, because both this method and the click listener read them.
 */
package br.com.evridor.loja.smartphone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import br.com.evridor.ereader.andr.R;
import br.com.evridor.loja.MainNavigator;
import br.com.evridor.loja.util.AppHelper;

import java.util.ArrayList;

public class CategoryListFragment extends Fragment {

	/**
	 * With a non-empty category list, 1 selects entry 0, and 0 would throw an
	 * IndexOutOfBoundsException.
	 */
	public int position;
	/**
	 * Used by CategoryItemClickListener to push the product list.
	 */
	public MainNavigator listener;

	@Override
	public View onCreateView(LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View fragView = inflater.inflate(R.layout.category_list, container, false);

		android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		ListView resultList = (ListView) fragView
				.findViewById(R.id.resultList);

		resultList.setOnItemClickListener(new CategoryItemClickListener(this));

		// With no categories loaded, no adapter is set and the list stays empty.
		if (AppHelper.categories.size() > 0) {

			// position is 1-based
			ArrayList subItems = AppHelper.categories
					.get(position - 1).subMenu;
			resultList.setAdapter(new CategoryAdapter(this.getActivity(),
					subItems));
		}
		return fragView;
	}
}
