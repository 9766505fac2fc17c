/*
 * Lays out shelf items, groups and books, as a horizontally paged grid inside a PagedScrollView.
 * onCreateView builds the scroll view around an AbsoluteLayout grid and installs a
 * LayoutChangeListener. When the size changes, recalculateLayout works out the cell size, the
 * columns, the rows and the margins, sets layoutReady and calls refresh. refresh removes the old
 * item views and places new ones at absolute positions. addItemViews draws nothing until
 * layoutReady is set.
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

import br.com.evridor.ereader.andr.entity.GrupoCliente;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;

import java.util.ArrayList;

public class ShelfFragment2 extends BaseFragment implements PageListener {

	ShelfCallbacks listener;
	PagedScrollView scrollView;
	AbsoluteLayout gridLayout;
	/**
	 * Holds a mix of GrupoCliente and LivroCliente objects; addItemViews draws no view for items
	 * of other types.
	 */
	ArrayList shelfItems;
	/**
	 * Every view addItemViews adds to gridLayout, including the dummy that sets the width, so
	 * removeItemViews can take them all out.
	 */
	ArrayList itemViews;
	ImageLoader imageLoader;
	int columns;
	int rows;
	/**
	 * Above 0, cells are sized so that exactly this many rows fill the height. At 0, the base
	 * height is half the height.
	 */
	int fixedRows = 0;
	/**
	 * Above 0, limits the cell size so this many columns fit across the width.
	 */
	int fixedColumns;
	int sideMargin;
	int topMargin;
	int viewWidth;
	int viewHeight;
	int cellWidth;
	int cellHeight;
	int leftPadding = 10;
	int spacing = 20;
	int verticalGap = 5;

	/**
	 * The size LayoutChangeListener saw last. A different size triggers recalculateLayout.
	 */
	int lastWidth = 0;
	int lastHeight = 0;
	boolean showTitles = false;
	boolean isLoaded = false;
	/**
	 * Together with isLoaded, decides whether recalculateLayout shows the cloud image.
	 */
	boolean isOffline = false;
	int tileMargin = 10;
	ImageView cloudView;
	ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	/**
	 * Set by recalculateLayout. Until then addItemViews draws nothing, because the cell metrics
	 * are not yet known.
	 */
	boolean layoutReady = false;
	// Current page, counted from 1; recalculateLayout scrolls back to the first page.
	int position = 1;
	// Display mode the phone shelf sets for the open pane.
	int mode;

	/**
	 * A fragment needs a public no-argument constructor so the system can recreate it.
	 */
	public ShelfFragment2() {
	}

	public String groupContext;

	@Override
	public void setShelf(Shelf shelf) {
	}

	@Override
	public void setFilter(String filter) {
	}

	@Override
	public void setLoading(boolean status) {
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	public void onItemsChanged() {
	}

	/**
	 * BookCoverView4 instances are recycled before they are removed. The list itself is kept, and
	 * addItemViews replaces it.
	 */
	public void removeItemViews() {

		if (itemViews != null) {
			for (int i = 0; i < itemViews.size(); i++) {
				Object o = itemViews.get(i);
				View v = (View) o;
				if (v instanceof BookCoverView4) {
					BookCoverView4 bcv = (BookCoverView4) v;
					bcv.recycle();
				}
				gridLayout.removeView(v);
			}
		}
	}

	@Override
	public void refresh() {
		// Removal must come first, because addItemViews overwrites itemViews and the old views
		// could no longer be found.
		removeItemViews();
		addItemViews();
	}

	public void addItemViews() {
		// The list is reset even when nothing gets drawn, so a later removeItemViews does not
		// remove views that are already gone.
		itemViews = new ArrayList();
		if (layoutReady && shelfItems != null && getActivity() != null) {
			// Counts pages after the first, and +1 adds the first page. For example, 13 items on a
			// 3x2 grid give (13-1)/6 = 2, so the width is 3 screens. columns and rows are at least 1.
			int pages = (shelfItems.size() - 1) / (columns * rows);
			AbsoluteLayout.LayoutParams dummyParams = new AbsoluteLayout.LayoutParams(viewWidth * (pages + 1), 1, 0, 0);
			// An invisible one-pixel-high view spanning every page sets the grid's scrollable
			// width, so a last page that is only partly filled still scrolls to its full width.
			View dummy = new View(getActivity());
			gridLayout.addView(dummy, dummyParams);
			itemViews.add(dummy);

			int verticalOffset = 0;
			// Centres the block of rows vertically. With a height of 600, a gap of 5, a cell
			// height of 200 and 2 rows, the offset is (600-10)/2 - (400+10)/2 = 295 - 205 = 90.
			if (fixedRows > 0) {
				verticalOffset = (viewHeight - verticalGap * 2) / 2;
				verticalOffset -= (cellHeight * rows + (verticalGap) * rows) / 2;
			}

			for (int i = 0; i < shelfItems.size(); i++) {
				// Items fill each row across the columns. cellY counts rows over all pages.
				int cellX = i % columns;
				int cellY = i / columns;
				// Each column adds one cell, one spacing and one sideMargin. With sideMargin 4,
				// spacing 20 and a cell width of 100, column 2 is at 4 + 20 + 240 + 8 = 272.
				int x = sideMargin + spacing + cellX * (cellWidth + spacing) + (cellX * sideMargin);
				int y = topMargin + cellHeight * cellY + verticalGap * (cellY + 1) + verticalOffset;
				// Rows beyond the first page move right by whole view widths onto page
				// i/(columns*rows) and use row cellY % rows. With 3 columns and 2 rows, item 7 has
				// cellX 1 and cellY 2, so it lands on page 1, row 0.
				if (cellY + 1 > rows) {
					int currentPage = i / (columns * rows);
					x += viewWidth * (currentPage);
					y = topMargin + cellHeight * (cellY % rows) + verticalGap * (cellY % rows + 1)
							+ verticalOffset;
				}

				// Groups become GroupTileView and books become BookCoverView4. Both get the same
				// callbacks.
				if (shelfItems.get(i) instanceof GrupoCliente) {
					GrupoCliente group = (GrupoCliente) shelfItems.get(i);
					GroupTileView it = new GroupTileView(getActivity(), imageLoader, group, false, cellWidth,
							listener, groupContext);
					gridLayout.addView(it, new AbsoluteLayout.LayoutParams(cellWidth, cellHeight, x, y));
					itemViews.add(it);
				}

				if (shelfItems.get(i) instanceof LivroCliente) {
					LivroCliente book = (LivroCliente) shelfItems.get(i);
					BookCoverView4 c = new BookCoverView4(getActivity(), imageLoader, book, showTitles, cellWidth);
					c.listener = listener;

					gridLayout.addView(c, new AbsoluteLayout.LayoutParams(cellWidth, cellHeight, x, y));
					// resize is called after the cover is added, with the cell's final size.
					c.resize(cellWidth, cellHeight);
					itemViews.add(c);
				}
			}
		}
	}

	@Override
	public void onShelfShown() {
	}

	@Override
	public void onShelfHidden() {
	}

	@Override
	public void onRefreshRequested() {
	}

	/**
	 * Works out every grid metric from the scroll view's current size, then rebuilds the grid.
	 * Before onCreateView has created scrollView it does nothing.
	 */
	@Override
	public void recalculateLayout() {
		if (scrollView != null) {
			// Page offsets depend on the view width, so the view goes back to the origin before
			// the new positions apply.
			scrollView.scrollTo(0, 0);
			viewWidth = scrollView.getWidth();
			viewHeight = scrollView.getHeight();
			// The default is two rows. With a height of 600 and fixedRows 0 this gives (600-5)/2 =
			// 297.
			cellHeight = (viewHeight - verticalGap * (fixedRows + 1)) / 2;
			if (fixedRows > 0) {
				// With fixedRows 3, a height of 600 and a gap of 5, the cell height is (600-20)/3
				// = 193 and topMargin is (600-599)/2 = 0.
				cellHeight = (viewHeight - verticalGap * (fixedRows + 1)) / fixedRows;
				topMargin = (viewHeight - (cellHeight * (fixedRows) + (verticalGap * (fixedRows + 1)))) / 2;
				if (fixedColumns > 0) {
					// The integer division happens before the 1.44 multiply. With a width of 500,
					// 2 columns and spacing 20, this gives (500-60)/2 = 220, times 1.44 is 316.
					int maxCellHeight = (int) ((viewWidth - spacing * (fixedColumns + 1)) / fixedColumns * 1.44);
					if (maxCellHeight < cellHeight) {
						cellHeight = maxCellHeight;
					}
				}

			} else if (fixedColumns > 0) {
				// With only fixed columns, the width comes from the column count and the height is
				// the width times 1.44.
				cellWidth = (viewWidth - spacing * (fixedColumns + 1)) / fixedColumns;
				cellHeight = (int) (cellWidth * 1.44);
			}

			// Caps the cell height at 500 times Configuration.density.
			if (cellHeight > 500.0 * Configuration.density) {
				cellHeight = (int) (500.0 * Configuration.density);
			}
			// The cloud is created once and later only resized. It is hidden whenever there are
			// items, and a tap on it goes to LoginPromptListener. It is not in itemViews, so
			// refresh leaves it in place.
			if (isLoaded && isOffline) {
				if (cloudView == null) {
					cloudView = new ImageView(getActivity());
					cloudView.setImageResource(R.drawable.cloud);
					cloudView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					gridLayout.addView(cloudView, new AbsoluteLayout.LayoutParams(viewWidth, viewHeight, 0, 0));

					cloudView.setOnClickListener(new LoginPromptListener(this));

				} else {
					cloudView.setLayoutParams(new AbsoluteLayout.LayoutParams(viewWidth, viewHeight, 0, 0));
				}
				if (shelfItems.size() > 0 && cloudView != null) {
					cloudView.setVisibility(View.GONE);
				} else if (cloudView != null) {
					cloudView.setVisibility(View.VISIBLE);
				}
			}
			// The width is derived from the final height, which overrides the width set by the
			// fixedColumns branch; for example 316/1.44 gives 219. If a cell without its spacing
			// would fit one more column, the cell is narrowed by one spacing while the height
			// stays the same. With a width of 1000 and a cell of 240: 1000/260 = 3 is less than
			// 1000/240 = 4, so the cell becomes 220. With a cell of 230, both divisions give 4 and
			// the cell is unchanged.
			cellWidth = (int) (cellHeight / 1.44);
			// Testamos se reduzindo em uma celula a largura, perdemos
			// mais
			// espaço vertical.
			if (viewWidth / (cellWidth + spacing) < viewWidth / cellWidth && cellWidth > 80) {
				// Reduzimos a largura da célula
				cellWidth -= spacing;
			}
			viewWidth = scrollView.getWidth();
			viewHeight = scrollView.getHeight();
			// Never fewer than one column, so the per-page count used in addItemViews is never
			// zero.
			columns = viewWidth / (cellWidth + spacing);
			if (columns == 0) {
				columns = 1;
			}
			// If no full row fits after the gaps, one row 10 pixels shorter than the view is
			// forced, and the width follows at 1 to 1.44.
			rows = (viewHeight - verticalGap * (fixedRows + 1)) / (cellHeight);
			if (rows == 0) {
				rows = 1;
				cellHeight = viewHeight - 10;
				cellWidth = (int) (cellHeight / 1.44);
			}

			// Spreads the leftover width over columns + 2 parts. With a width of 1000, a cell of
			// 220 and spacing 20: 1000 % 240 = 40, 4 columns, and 40/6 = 6.
			sideMargin = (viewWidth % (cellWidth + spacing)) / (columns + 2);

			leftPadding = (viewWidth - (columns * (sideMargin) + columns * cellWidth)) / 2;

			// Must be set before refresh, or addItemViews would draw nothing.
			layoutReady = true;
			refresh();
		}
	}

	@Override
	public void onNextPage() {
		position++;
	}

	@Override
	public void onPreviousPage() {
		// position never goes below 1, the first page.
		if (position > 1) {
			position--;
		}
	}

	public void onDataLoaded() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * The scroll view is reused when the view is created again. Its old grid is cleared and it is
	 * detached from its previous parent, because a view that already has a parent cannot be added
	 * to the new LinearLayout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		imageLoader = new ImageLoader();
		if (scrollView == null) {
			scrollView = new PagedScrollView(getActivity());
			scrollView.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, 100, 180));
			scrollView.setFillViewport(true);
		} else {
			scrollView.removeAllViews();
			if (scrollView.getParent() != null) {
				((ViewGroup) scrollView.getParent()).removeView(scrollView);
			}
			// The new grid is empty: force the next layout pass to rebuild it and its cloud.
			lastWidth = 0;
			cloudView = null;
		}
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));

		gridLayout = new AbsoluteLayout(getActivity());
		gridLayout.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		scrollView.addView(gridLayout);
		linearLayout.addView(scrollView);
		addLayoutListener();
		scrollView.pageListener = this;
		scrollView.setOnTouchListener(new ShelfTouchListener3(this));
		return linearLayout;
	}

	/**
	 * A dead ViewTreeObserver throws on add, hence the isAlive check. The previous listener is
	 * removed first, so only one LayoutChangeListener is registered at a time.
	 */
	@Override
	public void addLayoutListener() {
		if (scrollView != null) {
			ViewTreeObserver vto = scrollView.getViewTreeObserver();
			if (vto.isAlive()) {
				if (layoutListener != null)
					vto.removeGlobalOnLayoutListener(layoutListener);
				layoutListener = new LayoutChangeListener(this);
				vto.addOnGlobalLayoutListener(layoutListener);
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
