package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOAf.AF;
import br.com.evridor.ereader.andr.entity.BOResults;
import br.com.evridor.ereader.andr.entity.BOValues;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.loja.Basket;
import br.com.evridor.loja.db.VOProduto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Class CartHost.
 */
public class CartHost extends BaseStoreFragment {
	
	/**
	 * This decides which pages StorePagerAdapter builds: four shelves when true, one when false.
	 */
	public boolean open;
	
	/** The loaded view. */
	protected LinearLayout mainView;
	
	/** The content container. */
	protected LinearLayout contentContainer;
	
	/** The root layout. */
	protected RelativeLayout rootLayout;
	
	/** The result container. */
	protected LinearLayout resultContainer;
	
	
	/** The header texts. */
	protected TextView headerTitle, headerSubtitle, headerCount, headerHint, headerInfo;
	
	/** The loading view. */
	protected ProductDetailsView loadingView;
	
	
	/** The shelf. */
	Shelf shelf;
	
	/** The index_ home. */
	public final int INDEX_HOME = 0;
	
	/** The index_ recommended. */
	public final int INDEX_RECOMMENDED = 1;
	
	/** The index_ special. */
	public final int INDEX_SPECIAL = 2;
	
	/** The index_ under_99. */
	public final int INDEX_UNDER_99 = 3;
	
	/** The index_ extra. */
	public final int INDEX_EXTRA = 4;
	
	/** The state flags. Bit 1: product details shown; bit 4: search results shown. */
	public int stateFlags = 0x00;
		
	/** The result view. */
	SearchResultView resultView;
	
	/** The search view. */
	ViewSearch searchView;
	
	/** The facet values. */
	BOValues[] facetValues;
	
	/** The results. */
	public List<BOResults> results = new ArrayList<BOResults>();//Search results
	
	/** The search text. */
	String searchText;
	
	/** The sort order. */
	String sortOrder;
	
	/** The filters. */
	List<BOAf> filters;
	
	
	/** The pager. */
	protected ViewPager 			pager; 
	
	/** The pager adapter. */
	protected android.support.v4.view.PagerAdapter 		pagerAdapter;
	
	int mode, tabCount, pageIndex, pageOffset;
	
	public EditText searchInput;
	
	public ImageView searchIcon;
	
	/** The five category titles over the pager. */
	protected TextView titleView, cat2Title, cat3Title, cat4Title, cat5Title;
	
	/** The listener that resizes the pager to its container. */
	ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	
	/** The last measured size of the pager container. */
	int layoutWidth = 0, layoutHeight = 0;
	
	private void clearPending()
	{
	}
	
	
	/**
	 * Instantiates a new store page fragment.
	 */
	public CartHost() 
	{
	}
	
	
	/**
	 * Builds the layout json.
	 *
	 * @param pageView the page view
	 * @param tag the tag
	 * @param tag2 the tag2
	 * @param portraitCols the portrait cols
	 * @param portraitRows the portrait rows
	 * @param landscapeCols the landscape cols
	 * @param landscapeRows the landscape rows
	 * @return the string
	 */
	public String buildLayoutJson(View pageView, String tag, String tag2, int portraitCols, int portraitRows, int landscapeCols, int landscapeRows)
	{
		HashMap<String, String> screenLayoutMap = new HashMap<String, String>();
		screenLayoutMap.put("numberOfRows", portraitCols+"");
		screenLayoutMap.put("minIconHCount", portraitRows+"");
		
		HashMap<String, HashMap<String, String>> layoutMap = new HashMap<String, HashMap<String, String>>(); 
		layoutMap.put(pageView.getWidth() + "x" + pageView.getHeight() , screenLayoutMap);
		
		// With portraitCols 2, portraitRows 3, landscapeCols 4 and landscapeRows 5, the first
		// object gets minIconHCount 3 and numberOfRows 2, and the second gets minIconHCount 4 and
		// numberOfRows 5. The tags are inserted without escaping.
		String layoutJson = "{" +
				"\"" + tag + "\":{" +
				"\"minIconHCount\":" + portraitRows + "," +
				"\"numberOfRows\":" + portraitCols + "" +
				"}," +
				"\"" + tag2 + "\":{" +
				"\"minIconHCount\":" + landscapeCols + "," +
				"\"numberOfRows\":" + landscapeRows + "" +
				"}" +
				"}";
		
		return layoutJson;
	}
	
	@Override
	public void reset()
	{
	}
	
	/**
	 * Loads more search results.
	 *
	 * @param offset the offset
	 */
	public void searchPage(int offset)
	{
		// The number of results already held is passed to the search, so results must not be
		// cleared in between. The offset only reaches the listener, as the page for appendResults.
		new Search(new SearchProgressListener(this, offset)).search(this.results.size());
	}
	
	@Override
	public void setShelf(Shelf shelf) 
	{
		this.shelf = shelf;
	}
	
	/**
	 * Open the details view.
	 *
	 * @param idParam the id param
	 */
	@Override
	public void loadProduct(String idParam)
	{
		// This replaces any earlier details view. AvailabilityThread fills it off the UI thread,
		// and AvailableRunnable adds it to the container.
		loadingView = new ProductDetailsView(this.getActivity());
		loadingView.shelf = this;
		
		final ProgressDialog dialog = new ProgressDialog(this.getActivity());
		// The dialog cannot be cancelled, so the user waits for one of the runnables posted by the
		// thread to dismiss it.
		dialog.setCancelable(false);
		dialog.setMessage("Carregando...");
		
		dialog.show();
		
		Thread t = new AvailabilityThread(this, idParam, dialog);
		t.start();
	}
	
	
	/**
	 * Search.
	 *
	 * @param text the text
	 * @param facets the facets
	 * @param af the af
	 */
	public void searchWithFilter(String text, List<BOAf> facets, String af)
	{
		// Bit 4 is set before the search starts, so Back treats the store as showing search
		// results.
		this.stateFlags |= 4;
		this.search2(text, facets, af, false);
	}
	
	public void search2(String text, List<BOAf> facets, String af, boolean doNotShowList)
	{
		// Filters, text and sort are stored before searching, so reloadDefaultShelf can reuse the
		// filters. doNotShowList becomes the listener's displayResults.
		this.filters = facets;
		
		this.searchText = text;
		this.sortOrder = af;
		
		new Search(new SearchUpdateListener(this, text, af, doNotShowList)).search(text, facets, af);
	}
	
	
	@Override
	public void setOpen(boolean open) 
	{
		Log.i("LOG", "SETOPEN");
		this.open = open;
		// Until the pager exists, only the open flag is recorded.
		if(this.pager != null)
		{
			if(open)
			{
				this.clearPager();
				// A fresh adapter is needed because the pages and their count depend on open.
				this.pagerAdapter = new StorePagerAdapter(this, this.getFragmentManager());
				this.pager.setAdapter(this.pagerAdapter);
				this.pagerAdapter.notifyDataSetChanged();
				final LinearLayout pagerContainer = (LinearLayout) this.rootLayout.findViewById(R.id.pagerContainer);
				pagerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				final ViewTreeObserver observer = pagerContainer.getViewTreeObserver();
				if(observer.isAlive())
				{
					// A new listener is added on every opening. It stores itself in layoutListener
					// only after it sees a size change, and only then can the close branch remove
					// it.
					observer.addOnGlobalLayoutListener(new LayoutSizeListener(this, pagerContainer));
				}
				 
				this.showHeader();
			}
			else
			{
				final LinearLayout pagerContainer = (LinearLayout) this.rootLayout.findViewById(R.id.pagerContainer);
				
				if(pagerContainer != null)
				{
					final ViewTreeObserver observer = pagerContainer.getViewTreeObserver();
					if(pagerContainer != null )
					{
						// The removal method has a different name before API 16.
						if( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ) {
							observer.removeGlobalOnLayoutListener(layoutListener);
						   }
						 else {
						   observer.removeOnGlobalLayoutListener(layoutListener);
						   }
					}
				}
				
				// This undoes the fixed size that LayoutSizeListener gave the pager.
				this.pager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
				this.clearPager();
				this.pagerAdapter = new StorePagerAdapter(this, this.getFragmentManager());
				this.pager.setAdapter(this.pagerAdapter);
				this.pagerAdapter.notifyDataSetChanged();
				
				this.hideHeader();
			}
		}
	}
	
	public void onBasketChanged()
	{
		
	}
	
	public void onItemClicked(String shelfName)
	{
		// shelfName is not used.
		this.shelf.clickedVitrine();
	}
	
	@Override
	public void onUpdate()
	{
		this.onBasketChanged();
		this.refreshPager();
	}
	
	/**
	 * Refresh the pager. 
	 */
	public void refreshPager()
	{
		clearPager();
		
		// The adapter is null until setOpen has run with a pager present.
		if(pagerAdapter != null)
			this.pagerAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Resets the state and shows the main view alone in the container again.
	 */
	public void clearPager()
	{
		// Before the views exist this does nothing, and the state flags are kept.
		if(contentContainer != null)
		{
			this.stateFlags = 0x00;
			
			this.contentContainer.removeAllViews();
			this.contentContainer.addView(this.mainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		}
	}
	
	/**
	 * Checks if any search result container is visible
	 * @return Whether the search result container view is visible
	 */
	public boolean isSearchVisible()
	{
		return this.resultContainer.getVisibility() != View.GONE;
	}
	
	@Override
	public void onShelfChanged() 
	{
		
	}
	
	@Override
	public boolean onBackPressed() 
	{
		boolean changed = true;
		// Details opened from search results: with bit 2 clear, the details view gives way to the
		// result view and bit 4 stays set.
		if( (this.stateFlags & 1) == 1   && 
				(this.stateFlags & 4) == 4)//SEARCH RESULT
		{
			if( (this.stateFlags & 2) == 2 )
			{
				Log.i("BACK", "SEARCH");
			} else
			{
				this.contentContainer.removeView(this.loadingView);
				this.stateFlags &= ~1;
				
				this.contentContainer.addView(this.resultView);
			}
		}
		else if( ((this.stateFlags & 4) == 4) )
		{
			Log.i("BACK", "SEARCH RESULT");
			this.stateFlags &= ~4;
	    	this.clearPager();
		}
		else if( ((this.stateFlags & 2) == 2) )
		{
			Log.i("BACK", "SEARCH");
		}
		else if( ((this.stateFlags & 1) == 1) )
		{
			Log.i("BACK", "DETAILS");
			this.stateFlags &= ~1;
			if( ((this.stateFlags & 3) == 3) ) this.stateFlags &= ~3;
			this.clearPager();
		}
		else if( ((this.stateFlags & 3) == 3) )
		{
			Log.i("BACK", "BASKET");
			this.showBasket();
		}
		else //ELSE
		{
			// When no flag matches, the flags are reset and false is returned, so Back is left
			// unhandled here.
			this.stateFlags = 0x00;
			changed = false;
		}
	    
		return changed;
	}
	
	@Override
	public void onBasketClick()
	{
		this.showBasket();
	}
	
	/**
	 * Proceeds to the checkout of the basket, or asks the user to log in first.
	 */
	@Override
	public void showBasket()
	{
		Log.d("FRAG", "WebviewFragment showBasket");
		// With no client id, only the LOCAL user is sent to log in; anyone else gets nothing.
		if(Configuration.clientId == null)
		{
			if ( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals("LOCAL") )
			{
				this.showLoginOrDialog();
			}
		} else
		{
			if(Configuration.clientId == null)
			{
				if ( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals("LOCAL") )
				{
					Intent i = new Intent(this.getActivity(), Login.class);
					Configuration.loginOpened = true;
					this.getActivity().startActivityForResult(i, 1);
				} else 
				{
					this.getActivity().showDialog(1);
				}
			} 
			else if(Configuration.clientId != null) //PROSSEGUIR PARA A COMPRA 
			{
				// Only the first basket item is checked out.
				VOProduto product = (VOProduto) Basket.ensureInstance().items.get(0);
					
				// A zero price marks a free book ("Grátis"), which is ordered on a background thread.
				// Otherwise the card screen opens with request code 5, the one-click variant if it
				// is configured.
				if(product.preco == 0.0F)
				{
					Thread t = new FreeBookThread(this, product);
					t.start();
				} else
				{
					Intent order;
					if(Configuration.hasOneClick) 
						order = new Intent(this.getActivity(), CartaoOneClick.class);
					else 
						order = new Intent(this.getActivity(), CartaoActivity.class);
					
					this.getActivity().startActivityForResult(order, 5);
				}
			}
		}

	}
	
	@Override
	public void onPageClick()
	{
	}
	
	/**
	 * Shows the home header in the container.
	 */
	public void showHeader()
	{
		// If the header is not in the layout, this does nothing. The title is looked up in
		// mainView, and barraBranca in rootLayout.
		LinearLayout header = (LinearLayout) this.rootLayout.findViewById(R.id.header);
		
		if(header != null)
		{
			header.setVisibility(View.VISIBLE);
			final HorizontalScrollView title = (HorizontalScrollView) this.mainView.findViewById(R.id.title_category);
			title.setVisibility(View.VISIBLE);
			this.rootLayout.findViewById(R.id.barraBranca).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hides the home header in the container.
	 */
	public void hideHeader()
	{
		LinearLayout header = (LinearLayout) this.rootLayout.findViewById(R.id.header);
		
		if(header != null)
		{
			header.setVisibility(View.GONE);
			final HorizontalScrollView title = (HorizontalScrollView) this.mainView.findViewById(R.id.title_category);
			title.setVisibility(View.GONE);
			this.rootLayout.findViewById(R.id.barraBranca).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Resets the filters to the default category and refreshes the search without showing the result list.
	 */
	public void reloadDefaultShelf()
	{
		this.addDefaultCategory();
		// With null text and sort, the progress message reads "Atualizando...". Passing true keeps
		// the list hidden. clearPager runs at once and does not wait for the results.
		this.search2(null, this.filters, null, true);
		this.clearPager();
	}
	
	/**
	 * Fills the search panel with the facets of the default catalogue query (answered from the
	 * bundled result), without showing a result list.
	 */
	protected void setupSearch()
	{
		this.search2(null, this.filters, null, true);
	}
	
	/**
	 * Replaces the filters with the default category (digital books).
	 */
	protected void addDefaultCategory()
	{
		// The existing list is cleared rather than replaced, so holders of it, such as ViewSearch,
		// see the default filter.
		if(this.filters == null) this.filters = new ArrayList<BOAf>();
		else this.filters.clear();
		
		final BOAf defaultFilter = new BOAf();
		defaultFilter.af = AF.cat1;
		defaultFilter.id = "livrodigital";
		filters.add(defaultFilter);
	}
	
	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach()
	{
		super.onDetach();
	}
	
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
	/**
	 * Show the login/registration page or a dialog asking if the user wants to log in or register.
	 */
	public void showLoginOrDialog()
	{
		// The LOCAL user is sent to Login with request code 1, and loginOpened is set first.
		// Anyone else gets dialog 2.
		if ( DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername().equals("LOCAL") )
		{
			Intent i = new Intent(this.getActivity(), Login.class);
			Configuration.loginOpened = true;
			this.getActivity().startActivityForResult(i, 1);
		} else this.getActivity().showDialog(2);
	}
}
