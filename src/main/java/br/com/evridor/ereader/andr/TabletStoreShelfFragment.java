/*
 * Builds the tablet store shelf screen. It inflates the tablet container layout and the same main
 * layout the phone screen uses, then looks up the five category titles, the pager, the search box
 * and the icon, and wires each to a tablet listener class that keeps a reference to this fragment.
 * Those listeners read the inherited fields assigned here (pager, searchInput, filters,
 * sortOrder). The title strip ignores direct touches and scrolls only in step with the pager.
 */
package br.com.evridor.ereader.andr;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TabletStoreShelfFragment extends CartHost {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		addDefaultCategory();
		// Only the container layout differs from the phone screen; mainView is inflated without a
		// parent, so titles and pager come from it, and search and content views from rootLayout.
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.lojaestante_chaortic_container_tablet, container,
				false);
		mainView = (LinearLayout) inflater.inflate(
				R.layout.lojaestante_chaortic, null, false);
		contentContainer = (LinearLayout) rootLayout.findViewById(R.id.content);
		resultContainer = (LinearLayout) rootLayout
				.findViewById(R.id.searchView);

		titleView = (TextView) mainView.findViewById(R.id.cat1Title);
		cat2Title = (TextView) mainView.findViewById(R.id.cat2Title);
		cat3Title = (TextView) mainView.findViewById(R.id.cat3Title);
		cat4Title = (TextView) mainView.findViewById(R.id.cat4Title);
		cat5Title = (TextView) mainView.findViewById(R.id.cat5Title);

		// Title n opens pager page n-1, so titleView selects page 0 and cat5Title selects page 4.
		titleView.setOnClickListener(new TabletShelfTab0ClickListener(this));
		cat2Title
				.setOnClickListener(new TabletShelfTab1ClickListener(this));
		cat3Title
				.setOnClickListener(new TabletShelfTab2ClickListener(this));
		cat4Title
				.setOnClickListener(new TabletShelfTab3ClickListener(this));
		cat5Title
				.setOnClickListener(new TabletShelfTab4ClickListener(this));

		pager = (ViewPager) mainView.findViewById(R.id.pager);
		pagerAdapter = new StorePagerAdapter(this,
				getFragmentManager());
		pager.setAdapter(pagerAdapter);

		searchInput = (EditText) rootLayout.findViewById(R.id.etSearch);
		searchIcon = (ImageView) rootLayout.findViewById(R.id.ivSearch);
		searchIcon
				.setOnClickListener(new TabletShelfSearchClickListener(this));
		searchInput
				.setOnKeyListener(new TabletShelfSearchKeyListener(this));
		// setupSearch runs only after the search icon and key listeners are attached.
		this.setupSearch();

		HorizontalScrollView titleScroll = (HorizontalScrollView) rootLayout
				.findViewById(R.id.title_category);

		titleScroll.setOnTouchListener(new TabletTitleScrollTouchListener(this));

		// This sync listener is not registered here; TabletShelfPagerTouchListener registers it on
		// the first pager touch.
		ViewTreeObserver.OnScrollChangedListener listener = new TabletTitleScrollSyncListener(
				this, titleScroll);

		pager.setOnTouchListener(new TabletShelfPagerTouchListener(this, listener));

		// setOpen runs last, after every view and listener above exists.
		this.setOpen(open);

		return rootLayout;
	}
}
