/*
 * Searches stores by typed text. It inflates the search layout, hides the status area, wires the
 * field to SearchBoxActionListener and shows the keyboard after 200 ms. SearchBoxThread fills the
 * results field and SearchBoxResultRunnable binds it to the list, whose row taps go to
 * AreaItemClickListener.
 */
package br.com.evridor.loja.smartphone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

import java.util.ArrayList;

public class SearchBoxFragment extends Fragment {

	/**
	 * Written by SearchBoxThread and read by SearchBoxResultRunnable.
	 */
	String query;
	ArrayList results;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(Layout.search, container, false);

		ListView resultList = (ListView) v.findViewById(Id.resultList);

		EditText searchField = (EditText) v.findViewById(Id.searchField);
		TextView statusText = (TextView) v.findViewById(Id.statusText);

		final LinearLayout statusLayout = (LinearLayout) v
				.findViewById(Id.statusLayout);

		// The status area stays hidden until a search result is posted.
		statusLayout.setVisibility(View.GONE);

		searchField.requestFocus();

		searchField.setOnEditorActionListener(new SearchBoxActionListener(this,
				statusLayout, statusText, resultList));

		new Handler().postDelayed(new ShowKeyboardRunnable(this, searchField),
				200);

		resultList.setOnItemClickListener(new AreaItemClickListener(this));

		return v;
	}

}
