/*
 * Lays out a grid of book cells on a paged scroll view, sizing the cells from the scroll view's
 * measured size. onCreateView builds the scroll view, puts an absolute-layout container inside it
 * and registers a global layout listener. Whenever the scroll view's size changes, that listener
 * calls recalculateLayout, which derives the cell size, column and row counts and gaps, sets
 * laidOut and calls refresh. refresh removes every view added before and adds one BookCellView for
 * each LivroCliente in books. Cells beyond the visible rows go on further pages, each one
 * container width to the right. Several shelf callbacks are empty.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;

import java.util.ArrayList;

public class BookShelfFragment2 extends BaseFragment
{

	/**
	 * Only LivroCliente entries get a cell, but every entry counts toward grid positions and the
	 * page count.
	 */
	ArrayList books;
	/**
	 * When positive, the number of rows to fit vertically; zero sizes cells from maxColumns
	 * instead.
	 */
	int shelfMode = 0;
	boolean fitToWidth = true;
	boolean showBadge = false;
	int containerWidth;
	int containerHeight;
	int columnCount;
	int bookWidth = 0;
	int bookHeight = 0;
	/**
	 * Column cap that bounds the cell size; only used when positive.
	 */
	int maxColumns;
	AbsoluteLayout container;
	int leftOffset = 0;
	/**
	 * Leftover horizontal pixels spread between columns, set by recalculateLayout.
	 */
	int columnGap;
	int topOffset;
	int spacing = 10;
	int rowSpacing = 0;
	CartHost shelf;
	PagedScrollView scrollView;
	ImageView cloudView;
	ImageLoader imageLoader;
	boolean cloudEnabled = false;
	boolean cloudShown = false;
	int minSpacing = 10;
	/**
	 * Every view added by addBookViews, including the stretch view, so that removeBookViews can
	 * take them all out.
	 */
	ArrayList bookViews;
	/**
	 * Set by recalculateLayout; until then addBookViews adds nothing.
	 */
	boolean laidOut = false;
	int rowCount;

	@Override
	public void setShelf(Shelf shelf)
	{
	}

	@Override
	public void setFilter(String title)
	{
	}

	@Override
	public void setLoading(boolean visible)
	{
	}

	public void onBeforeLoad()
	{
	}

	public void onAfterLoad()
	{
	}
	
	@Override
	public void recalculateLayout()
	{
		if(scrollView != null)
		{
			float density = getResources().getDisplayMetrics().density;
			float dpHeight = scrollView.getHeight() / density;
	
			scrollView.scrollTo(0, 0);
			containerWidth = scrollView.getWidth();
			containerHeight = scrollView.getHeight();
			// 15 density pixels are held back while the row height is derived; the full height is
			// read again before counting rows.
			containerHeight -= (int) (15 * Configuration.density);
			// This is the default for shelfMode 0 and is kept unless maxColumns is positive.
			bookHeight = (containerHeight - rowSpacing * (shelfMode + 1))
					/ 2;
	
			if (shelfMode > 0)
			{
	
				bookHeight = (containerHeight - rowSpacing * (shelfMode + 1))
						/ shelfMode;
				// topOffset centres the block of rows and is only set when shelfMode is positive.
				topOffset = (containerHeight - (bookHeight * shelfMode + rowSpacing
						* (shelfMode + 1))) / 2;
				if (maxColumns > 0)
				{
					// Caps the height so that maxColumns cells plus spacing fit the width: a width
					// of 720, spacing 10 and 4 columns give (720-50)/4=167, and 167*1.44 truncates
					// to 240.
					int mbh = (int) (((containerWidth - (spacing * (maxColumns + 1))) / maxColumns) * 1.44);
					if (mbh < bookHeight)
						bookHeight = mbh;
				}
			}
			else
			{
				if (maxColumns > 0)
				{
					bookWidth = (containerWidth - (spacing * (maxColumns + 1)))
							/ maxColumns;
					bookHeight = (int) (bookWidth * 1.44);		
				}	
			}
			
			// Cells never exceed 500 density pixels in height.
			if(bookHeight > (500 * Configuration.density))
				bookHeight = (int) (500 * Configuration.density);
			
			// The full-size cloud image is created once and only resized on later passes; tapping
			// it runs InternetCheckClickListener.
			if (cloudEnabled && cloudShown)
			{
				if (cloudView == null)
				{
					cloudView = new ImageView(this.getActivity());
					cloudView.setImageResource(R.drawable.cloud);
					cloudView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					container.addView(cloudView, new AbsoluteLayout.LayoutParams(containerWidth,containerHeight,0,0));
					cloudView.setOnClickListener(new InternetCheckClickListener(this));
				}
				else
				{
					cloudView.setLayoutParams(new AbsoluteLayout.LayoutParams(containerWidth,containerHeight,0,0));
				}
			}

			// Width follows height at 1:1.44. If adding spacing per cell costs a column and the
			// cell is wider than 80, the cell is narrowed by spacing. For example, a 700 pixel
			// container and a height of 245 give a width of 170; 700/180=3 is below 700/170=4, so
			// the width becomes 160.
			bookWidth = (int) (bookHeight / 1.44);
			if (containerWidth / (bookWidth + spacing) < containerWidth
					/ bookWidth
					&& bookWidth > 80)
			{

				bookWidth = (bookWidth - spacing);
			}

			// Rereading the size restores the 15 density pixels for the column and row counts.
			containerWidth = scrollView.getWidth();
			containerHeight = scrollView.getHeight();
			
			columnCount = containerWidth / (bookWidth + spacing);
			
			if (columnCount == 0)
				columnCount = 1;
			
			// When not even one row fits, one row is forced and the cell shrinks to the height
			// less 10.
			rowCount = (containerHeight - rowSpacing * (shelfMode + 1)) / bookHeight;
			
			if(rowCount == 0)
			{
				rowCount = 1;
				bookHeight = containerHeight - 10;
				bookWidth = (int) (bookHeight / 1.44);
			}

			// The remainder of the width is spread over columnCount+2 gaps: 700 pixels with 160+10
			// per cell gives 4 columns and 20 left over, so the gap is 3 and leftOffset is
			// (700-652)/2=24.
			columnGap = (containerWidth % (bookWidth + spacing))
					/ (columnCount + 2);

			leftOffset = (containerWidth - (columnGap * columnCount + (bookWidth * columnCount))) / 2;
			
			laidOut = true;
			refresh();		
		}
	}
	
	@Override
	public void refresh()
	{
		removeBookViews();
		addBookViews();
	}

	public void removeBookViews()
	{
		if(bookViews != null)
		{
			for (int i = 0; i < bookViews.size(); i++)
			{
				View v = (View) bookViews.get(i);
				if(v instanceof BookCoverView4)
				{
					((BookCoverView4)v).recycle();
				}
				container.removeView(v);
				
			}
		}
	}
	
	public void addBookViews()
	{
		// The list is reset even on an early return, so a later removeBookViews has nothing stale
		// to remove.
		bookViews = new ArrayList();
		
		if(!laidOut)
			return;
		if(books == null)
			return;
		
		if(getActivity() == null)
			return;
		
		// 10 books with 4 columns and 2 rows give 10/8+1=2 pages; 8 books also give 2.
		int containerCount = books.size() / (columnCount * rowCount) + 1;
		int w = containerWidth * containerCount;
		
		// A one-pixel-tall view as wide as all pages widens the container, so the scroll view can
		// reach every page.
		View strechView = new View(getActivity());
  	  	container.addView(strechView,new AbsoluteLayout.LayoutParams(w,1,0,0));
  	  	bookViews.add(strechView);
   		  
		int v = 0;
		// In row mode, v recentres the rows: with height 600, rowSpacing 0 and 2 rows of 240, v is
		// 300-240=60.
		if (shelfMode > 0)
		{
			int ugapc = ((containerHeight - (rowSpacing * 2)) / 2);
			int ut = (bookHeight * rowCount) + rowSpacing * rowCount;
			v = ugapc - (ut / 2);
		}

		for (int i = 0; i < books.size(); i++)
		{
			int col = i % columnCount;
			int line = i / columnCount;
			// With a gap of 3, spacing 10 and width 160, column 2 starts at 3+10+340+6=359.
			int left = columnGap + spacing + (bookWidth + spacing) * col + (col * columnGap);
			int top = topOffset + bookHeight * line + rowSpacing * (line + 1);
			top = top + v + (int)(10 * Configuration.density);
			
			if(line + 1 > rowCount)
			{
				// Books past the visible rows continue on the next horizontal page
				left += (containerWidth * (i / (columnCount * rowCount)));
				int pageLine = line % rowCount;
				top = topOffset + pageLine * bookHeight + (pageLine + 1) * rowSpacing + v + (int)(10 * Configuration.density);
			}

			// Entries that are not LivroCliente leave their grid slot empty.
			if (books.get(i) instanceof LivroCliente)
			{
				LivroCliente book = (LivroCliente) books.get(i);

				BookCellView view = new BookCellView(getActivity(), imageLoader,
						book, showBadge, bookWidth, shelf);
				container.addView(view, new AbsoluteLayout.LayoutParams(
						bookWidth, bookHeight, left, top));
				bookViews.add(view);

			}

		}
		
		if(cloudEnabled)
		{
		}
	}

	
	
	/**
	 * The listener stays registered, so every layout pass that changes the scroll view's size
	 * reruns recalculateLayout.
	 */
	@Override
	public void addLayoutListener()
	{
		if(scrollView != null)
		{
			ViewTreeObserver vto = scrollView.getViewTreeObserver();
			// Adding a listener to an observer that is no longer alive throws, so the check comes
			// first.
			if (vto.isAlive())
			{
				vto.addOnGlobalLayoutListener(new ShelfLayoutListener3(this));
			}
		}
	}

	@Override
	public boolean canLoadMore()
	{
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		imageLoader = new ImageLoader();
		
		if(scrollView == null)
		{
			scrollView = new PagedScrollView (this
					.getActivity());
			scrollView.setLayoutParams(new AbsoluteLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 100,
					180));
		}
		
		LinearLayout shelfContainer = new LinearLayout(this.getActivity());
		
		shelfContainer.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 0,
				0));
		
		this.container = new AbsoluteLayout(this.getActivity());
		
		this.container.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, 0,
				0));

		// The scroll view survives view recreation; it is detached from its old parent and emptied
		// before it takes the new container, because a view can have only one parent.
		if (scrollView.getParent() != null)
			((ViewGroup) scrollView.getParent()).removeView(scrollView);
		scrollView.removeAllViews();
		scrollView.addView(this.container);
		shelfContainer.addView(scrollView);

		// The first layout pass, not this method, triggers the first recalculateLayout and
		// refresh.
		this.addLayoutListener();

		return shelfContainer;
	}

	@Override
	public void onRefreshRequested()
	{
	}

	@Override
	public void onShelfShown()
	{
	}

	@Override
	public void onShelfHidden()
	{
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

}
