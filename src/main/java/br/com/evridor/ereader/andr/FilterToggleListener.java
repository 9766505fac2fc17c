/*
 * Shows or hides the search filter panel on each click, and swaps the toggle button's background
 * between the on and off drawables to match.
 */
package br.com.evridor.ereader.andr;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

class FilterToggleListener implements View.OnClickListener {

	final SearchResultActivity activity;
	final ScrollView filterPanel;
	final TextView toggleButton;

	FilterToggleListener(SearchResultActivity activity, ScrollView filterPanel, TextView toggleButton) {
		super();

		this.activity = activity;
		this.filterPanel = filterPanel;
		this.toggleButton = toggleButton;
	}

	@Override
	public void onClick(View view) {
		// Only GONE counts as hidden here. A panel that is INVISIBLE is treated as shown, and the
		// click sets it to GONE.
		if(this.filterPanel.getVisibility() == View.GONE) {
			this.toggleButton.setBackgroundResource(R.drawable.sdr_android_tablet_seach_filter_menubar_on);
			this.filterPanel.setVisibility(View.VISIBLE);
		} else {
			this.toggleButton.setBackgroundResource(R.drawable.sdr_android_tablet_seach_filter_menubar_off);
			this.filterPanel.setVisibility(View.GONE);
		}
	}
}
