/*
 * Paged bookshelf that places the books in items on an AbsoluteLayout inside a PagedScrollView,
 * one viewport-wide page at a time, in a grid sized from the scroller's dimensions. onCreateView
 * builds the scroller, container and content, then registers a global layout listener. Once the
 * scroller has been measured, that listener calls recalculateLayout, which derives the grid
 * metrics, sets ready and calls refresh. refresh removes every view recorded in views and rebuilds
 * the cells with addBookViews. Touches on the scroller are forwarded to its handleTouch.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

public class BookShelfFragment extends BaseFragment {
	ArrayList items;
	int viewportWidth;
	int viewportHeight;
	ArrayList views;

	int cellWidth;
	int cellHeight;
	int columns;
	int rows;
	/**
	 * When positive, cellHeight splits the viewport height into this many parts, and the grid is
	 * centered vertically. When it is zero, the height is split into 2.
	 */
	int columnsHint = 0;
	int firstColumn = 0;
	int firstRow = 0;
	boolean selectable = false;
	int leftMargin = 10;
	int topOffset;
	int columnGap;
	/**
	 * When positive, the cell size is also derived from fitting this many columns across the
	 * viewport width.
	 */
	int columnsMax;
	int gap = 5;
	int rowGap = 5;
	boolean showEmpty = false;
	boolean loading = false;
	int pageSize = 10;
	boolean ready = false;
	ImageView emptyImage;
	ImageLoader imageLoader;
	PagedScrollView scroller;
	AbsoluteLayout content;

	CartHost orderHandler;

	@Override
	public void recalculateLayout() {

		if (scroller != null) {
			final float scale = getResources().getDisplayMetrics().density;

			// Returns to the first page before the metrics change, because the page offsets in
			// addBookViews are multiples of viewportWidth.
			scroller.scrollTo(0, 0);
			viewportWidth = scroller.getWidth();
			viewportHeight = scroller.getHeight();

			// By default two rows share the height left after the gaps. With height 800, rowGap 5
			// and no hints, cellHeight is (800 - 5) / 2 = 397.
			cellHeight = (viewportHeight - rowGap * (columnsHint + 1)) / 2;

			if (columnsHint > 0) {
				cellHeight = (viewportHeight - rowGap * (columnsHint + 1))
						/ columnsHint;

				topOffset = (viewportHeight - (cellHeight * columnsHint + rowGap
						* (columnsHint + 1))) / 2;

				// A column limit can shrink the cell further. If 1.44 times the width of one of
				// columnsMax columns is smaller than cellHeight, that value is used instead.
				if (columnsMax > 0) {
					int height = (int) (((viewportWidth - gap
							* (columnsMax + 1)) / columnsMax) * 1.44);
					if (height < cellHeight) {
						cellHeight = height;
					}
				}
			} else if (columnsMax > 0) {
				cellWidth = (viewportWidth - gap * (columnsMax + 1))
						/ columnsMax;
				cellHeight = (int) (cellWidth * 1.44);

			}

			// Cell height never exceeds 500 dp.
			if (cellHeight > Configuration.density * 500) {
				cellHeight = (int) (Configuration.density * 500);
			}

			// Cells keep a width-to-height ratio of 1 to 1.44, so 397 gives (int) 275.69 = 275.
			cellWidth = (int) (cellHeight / 1.44);

			// If the gap costs a whole column, the cell is narrowed by one gap to win that column
			// back, unless the cell is 80 px or narrower. For example, with width 1000 and
			// cellWidth 250, 1000/255 = 3 is less than 1000/250 = 4, so cellWidth becomes 245 and
			// four columns of 250 fit.
			if (viewportWidth / (cellWidth + gap) < viewportWidth / cellWidth
					&& cellWidth > 80) {
				cellWidth -= gap;
			}

			viewportWidth = scroller.getWidth();
			viewportHeight = scroller.getHeight();

			// With width 1200, a cell of 275 plus a gap of 5 gives 4 columns. A viewport narrower
			// than one cell still gets one column.
			columns = viewportWidth / (cellWidth + gap);
			if (columns == 0) {
				columns = 1;
			}
			// Rows use the same gap allowance as cellHeight: (800 - 5) / 397 = 2. When not even
			// one row fits, the cell is resized to the viewport height minus 10 and its width is
			// derived again from the 1.44 ratio.
			rows = (viewportHeight - rowGap * (columnsHint + 1)) / cellHeight;
			if (rows == 0) {
				rows = 1;
				cellHeight = viewportHeight - 10;
				cellWidth = (int) (cellHeight / 1.44);

			}

			// The width left over after whole cells becomes extra spacing between columns, and
			// leftMargin centers the block. Here 1200 % 280 = 80, 80 / 6 = 13, and (1200 - (4*13 +
			// 4*275)) / 2 = 24.
			columnGap = (viewportWidth % (cellWidth + gap)) / (columns + 2);

			leftMargin = (viewportWidth - ((columns * columnGap) + cellWidth
					* columns)) / 2;
			// addBookViews adds nothing until recalculateLayout has run at least once.
			ready = true;

			cellWidth *= 1;
			refresh();
		}
	}

	@Override
	public void setShelf(Shelf shelf) {

	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	public void setFilter(String title) {

	}

	@Override
	public void setLoading(boolean visible) {

	}

	/**
	 * Removes only the views recorded by the last addBookViews and leaves anything else in
	 * content. views is null until the first build.
	 */
	public void removeViews() {
		if (views != null) {
			for (int i = 0; i < views.size(); i++) {
				Object control = views.get(i);
				if (control instanceof View) {
					content.removeView((View) control);
				}
			}
		}
	}

	@Override
	public void refresh() {
		removeViews();
		addBookViews();
	}

	/**
	 * views is replaced before the early return, so a detached fragment, missing items or a layout
	 * not yet computed leave an empty record and an empty shelf.
	 */
	public void addBookViews() {
		views = new ArrayList();
		if (!ready || items == null || getActivity() == null) {
			return;
		}
		// spacer that makes the scroll content one page wide per page of books
		View controlSizer = new View(getActivity());
		// The spacer width is viewportWidth times items/(columns*rows) + 1. For example, 10 books
		// at 8 per page give 1200 * (1 + 1) = 2400, two pages of scroll.
		int size = (viewportWidth * (items.size()
				/ (this.columns * this.rows) + 1));
		content.addView(controlSizer, new AbsoluteLayout.LayoutParams(size, 1,
				0, 0));
		views.add(controlSizer);

		int verticalOffset = 0;

		// With a row hint set, the grid is centered vertically in the height that remains after
		// two row gaps.
		if (columnsHint > 0) {
			verticalOffset = ((viewportHeight - this.rowGap * 2) / 2)
					- ((this.cellHeight * this.rows + this.rowGap * this.rows) / 2);
		}

		for (int i = 0; i < items.size(); i++) {
			// Cells fill one long virtual grid row by row. Rows past the first page are then
			// folded onto later pages.
			int row = i / columns;
			int column = i % columns;

			int left = columnGap + gap + ((this.cellWidth + gap) * column)
					+ (column * columnGap);
			int top = topOffset + (this.cellHeight * row) + rowGap
					* (row + 1) + verticalOffset;
			// A cell whose row lies beyond the first page moves right by whole viewports and goes
			// to row % rows. With 4 columns and 2 rows, book 9 is at row 2, column 1: left = 13 +
			// 5 + 280 + 13 = 311, plus 1200 * (9/8) = 1511, and top uses row 0.
			if ((row + 1) > rows) {
				left += (this.viewportWidth * (i
						/ (this.columns * this.rows)));
				top = topOffset + row % rows * this.cellHeight + rowGap
						* (row % rows + 1) + verticalOffset;
			}
			// Entries that are not LivroCliente draw nothing but still use their grid slot,
			// because i keeps counting.
			if (items.get(i) instanceof LivroCliente) {
				LivroCliente book = (LivroCliente) items.get(i);
				BookCellView item = new BookCellView(getActivity(),
						imageLoader, book, this.selectable, this.cellWidth, orderHandler);
				item.shelfHost = orderHandler;
				content.addView(item, new AbsoluteLayout.LayoutParams(
						this.cellWidth, this.cellHeight, left, top));
				views.add(item);

			}

		}

		if (showEmpty) {

		}
	}

	@Override
	public void onRefreshRequested() {

	}

	public void onShelfStart() {

	}

	public void onShelfStop() {

	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		
	}

	@Override
	public void onDetach() {
		
		super.onDetach();
	}

	@Override
	public void onResume() {
		
		super.onResume();
	}

	@Override
	public void onShelfHidden() {

	}

	@Override
	public void onShelfShown() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		View view = null;
		// A new loader is created for each view creation and is passed to every cell that
		// addBookViews builds.
		imageLoader = new ImageLoader();
		// The scroller outlives view recreation. Because a view can have only one parent, it is
		// detached from any earlier parent and emptied before the new content goes in.
		if (scroller == null) {
			scroller = new PagedScrollView(getActivity());
			scroller.setLayoutParams(new AbsoluteLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
			scroller.setFillViewport(true);

		}
		LinearLayout container = new LinearLayout(getActivity());
		container.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		content = new AbsoluteLayout(getActivity());
		content.setLayoutParams(new AbsoluteLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));

		if (scroller.getParent() != null) {
			((ViewGroup) scroller.getParent()).removeView(scroller);
		}
		scroller.removeAllViews();
		scroller.addView(content);
		container.addView(scroller);
		view = container;
		// Grid metrics depend on the scroller's measured size, so the first build happens from
		// this listener and not here.
		addLayoutListener();
		scroller.setOnTouchListener(new BookShelfTouchListener(this));
		return view;

	}

	@Override
	public void addLayoutListener() {
		Log.i("ADD GL", "ADDED");

		if (scroller != null) {
			ViewTreeObserver vto = scroller.getViewTreeObserver();
			if (vto.isAlive()) {
				vto.addOnGlobalLayoutListener(new BookShelfLayoutListener(this));
			}
		}
	}
}
