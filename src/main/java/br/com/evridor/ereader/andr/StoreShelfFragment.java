/*
 * Builds the phone store shelf screen. It inflates a container layout and a separate main layout,
 * then looks up the five category titles, the pager, the search box and the search icon, and wires
 * each of them to a small listener class that keeps a reference to this fragment. Those listeners
 * read the fields assigned here (pager, searchInput, filters, sortOrder), which are inherited from
 * CartHost. The category title strip does not scroll on its own; it follows the pager's scroll
 * position.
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

public class StoreShelfFragment extends CartHost {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		addDefaultCategory();
		// rootLayout is inflated against container without attaching, and mainView with no parent,
		// so titles and pager come from mainView while the search box and content areas come from
		// rootLayout.
		rootLayout = (RelativeLayout) inflater.inflate(
				R.layout.lojaestante_chaortic_container, container, false);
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
		titleView.setOnClickListener(new ShelfTab0ClickListener(this));
		cat2Title
				.setOnClickListener(new ShelfTab1ClickListener(
						this));
		cat3Title
				.setOnClickListener(new ShelfTab2ClickListener(
						this));
		cat4Title
				.setOnClickListener(new ShelfTab3ClickListener(
						this));
		cat5Title
				.setOnClickListener(new ShelfTab4ClickListener(
						this));

		pager = (ViewPager) mainView.findViewById(R.id.pager);
		pagerAdapter = new StorePagerAdapter(this,
				getFragmentManager());
		pager.setAdapter(pagerAdapter);

		searchInput = (EditText) rootLayout.findViewById(R.id.etSearch);
		searchIcon = (ImageView) rootLayout.findViewById(R.id.ivSearch);
		searchIcon
				.setOnClickListener(new ShelfSearchClickListener(
						this));
		searchInput.setOnKeyListener(new ShelfSearchKeyListener(
				this));
		// setupSearch runs only after the search icon and key listeners are attached.
		this.setupSearch();

		HorizontalScrollView titleScroll = (HorizontalScrollView) rootLayout
				.findViewById(R.id.title_category);

		// The title strip consumes its own touches, so it can be moved only by the pager.
		titleScroll.setOnTouchListener(new TitleScrollTouchListener(
				this));

		// This sync listener is registered only on the first pager touch, through
		// ShelfPagerTouchListener, and not here.
		ViewTreeObserver.OnScrollChangedListener listener = new TitleScrollSyncListener(
				this, titleScroll);

		pager.setOnTouchListener(new ShelfPagerTouchListener(
				this, listener));

		// setOpen runs last, after every view and listener above exists.
		this.setOpen(open);

		return rootLayout;
	}
}
