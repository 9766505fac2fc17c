/*
 * Lays out book covers as a paged grid inside a PagedScrollView. onCreateView builds the scroll
 * view and an AbsoluteLayout content area and registers ShelfLayoutListener, which calls
 * recalculateLayout whenever the scroll view's size changes. recalculateLayout derives cell size,
 * columns, rows and gaps from the view size, shelfRows and booksPerRow, then calls refresh.
 * refresh removes the views placed before and adds a BookCoverView for each LivroCliente in books.
 * Books beyond the visible rows spill onto pages to the right.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.image.ImageLoader;

import java.util.ArrayList;

public class ShelfFragment extends BaseFragment
{
    /**
     * Above 0, the number of rows the height is split into. At 0, the width and booksPerRow choose
     * the cell size.
     */
    int shelfRows;
    int extraLeft;
    int viewWidth;
    int extraTop;
    /**
     * Elements that are not LivroCliente still take a grid slot but get no cover.
     */
    ArrayList books;
    ImageLoader imageCache;
    int cellWidth;
    int rows;
    int columns;
    int cellHeight;
    int rowGap;
    boolean highlight;
    int leftPadding;
    int spacing;
    PagedScrollView scrollView;
    AbsoluteLayout contentLayout;
    /**
     * Every view this fragment added to contentLayout, including the width spacer, so removeCells
     * can take them all out.
     */
    ArrayList cellViews;
    PedidoOk pedidoOk;
    int columnGap;
    boolean pending;
    boolean ready;
    /**
     * Wanted columns. Only a positive value turns on the width-based sizing.
     */
    int booksPerRow;
    int topMargin;
    int viewHeight;
    ImageView shelfImage;
    int margin;
    /**
     * Set by recalculateLayout. addCells places nothing until it is true.
     */
    boolean laidOut;

    public ShelfFragment()
    {
        shelfRows = 0;
        extraLeft = 0;
        extraTop = 0;
        highlight = false;
        leftPadding = 10;
        spacing = 20;
        rowGap = 5;
        pending = false;
        ready = false;
        margin = 10;
        laidOut = false;
    }

    @Override
	public void recalculateLayout()
    {
        // Nothing happens until onCreateView has made the scroll view.
        if(scrollView != null)
        {
            scrollView.scrollTo(0, 0);
            viewWidth = scrollView.getWidth();
            viewHeight = scrollView.getHeight();
            // This default splits the height into two rows. It survives only when shelfRows is 0
            // and booksPerRow is not positive.
            cellHeight = (viewHeight - rowGap * (shelfRows + 1)) / 2;
            // 1.44 is the cover's height to width ratio
            if(shelfRows > 0)
            {
                // Example: height 600, shelfRows 2 and rowGap 5 give (600-15)/2 = 292, and
                // topMargin (600-(584+15))/2 = 0.
                cellHeight = (viewHeight - rowGap * (shelfRows + 1)) / shelfRows;
                topMargin = (viewHeight - (cellHeight * shelfRows + rowGap * (shelfRows + 1))) / 2;
                if(booksPerRow > 0)
                {
                    // Example: width 480, 3 per row and spacing 20 give (480-80)/3 = 133, and 133
                    // × 1.44 = 191, which replaces a taller height-based cell.
                    int fitHeight = (int)((viewWidth - spacing * (booksPerRow + 1)) / booksPerRow * 1.4399999999999999D);
                    if(fitHeight < cellHeight)
                    {
                        cellHeight = fitHeight;
                    }
                }
            } else
            if(booksPerRow > 0)
            {
                cellWidth = (viewWidth - spacing * (booksPerRow + 1)) / booksPerRow;
                cellHeight = (int)((double)cellWidth * 1.4399999999999999D);
            }
            // Caps the cell at 500 dp tall whatever the view size.
            if((double)cellHeight > 500D * Configuration.density)
            {
                cellHeight = (int)(500D * Configuration.density);
            }
            cellWidth = (int)((double)cellHeight / 1.4399999999999999D);
            // Narrows the cell by one spacing when adding a spacing to each cell would fit fewer
            // columns, but only for cells wider than 80 px. Example: width 480 and spacing 20: a
            // cell of 133 gives 480/153 = 3 and 480/133 = 3, so it is unchanged. A cell of 160
            // gives 480/180 = 2, which is less than 3, so it becomes 140.
            if(viewWidth / (cellWidth + spacing) < viewWidth / cellWidth && cellWidth > 80)
            {
                cellWidth -= spacing;
            }
            viewWidth = scrollView.getWidth();
            viewHeight = scrollView.getHeight();
            columns = viewWidth / (cellWidth + spacing);
            // At least one column and one row are forced, so the page arithmetic in addCells never
            // divides by zero.
            if(columns == 0)
            {
                columns = 1;
            }
            rows = (viewHeight - rowGap * (shelfRows + 1)) / cellHeight;
            if(rows == 0)
            {
                rows = 1;
                // When not even one row fits, the cell is refit to the view height minus 10 px.
                cellHeight = viewHeight - 10;
                cellWidth = (int)((double)cellHeight / 1.4399999999999999D);
            }
            // columnGap spreads the width left over after whole cells across columns plus 2.
            // Example: width 480, cell 140 and spacing 20 give 480 % 160 = 0, so columnGap is 0
            // and leftPadding is (480-420)/2 = 30.
            columnGap = viewWidth % (cellWidth + spacing) / (columns + 2);
            leftPadding = (viewWidth - (columnGap * columns + cellWidth * columns)) / 2;
            laidOut = true;
            refresh();
        }
    }

    @Override
	public void setShelf(Shelf shelf)
    {
    }

    @Override
	public void setFilter(String s)
    {
    }

    @Override
	public void setLoading(boolean flag)
    {
    }

    public void removeCells()
    {
        if(cellViews != null)
        {
            // Only views recorded in cellViews are removed, so other children of contentLayout
            // stay.
            for(int i = 0; i < cellViews.size(); i++)
            {
                View view = (View)cellViews.get(i);
                if(view instanceof View)
                {
                    contentLayout.removeView(view);
                }
            }

        }
    }

    @Override
	public void refresh()
    {
        // Removal must come first, because addCells replaces cellViews and would lose track of the
        // old views.
        removeCells();
        addCells();
    }

    public void addCells()
    {
        // Reset even when nothing is added, so a later removeCells finds nothing stale.
        cellViews = new ArrayList();
        if(laidOut && books != null && getActivity() != null)
        {
            // spacer that gives the content one page width per full page of books
            int contentWidth = viewWidth * (1 + (books.size() - 1) / (rows * columns));
            // Example: 7 books on 2 rows by 3 columns gives (7-1)/6 = 1, so the width is two pages.
            // Exactly 6 books gives one.
            View view = new View(getActivity());
            // The spacer is 1 px tall at the origin. Its width makes contentLayout wide enough to
            // hold every page.
            contentLayout.addView(view, new AbsoluteLayout.LayoutParams(contentWidth, 1, 0, 0));
            cellViews.add(view);
            int offsetY = 0;
            if(shelfRows > 0)
            {
                // With fixed shelf rows, offsetY centres the block of rows within the view height
                // minus two row gaps.
                offsetY = (viewHeight - rowGap * 2) / 2 - (rows * cellHeight + rowGap * rows) / 2;
            }
            for(int index = 0; index < books.size(); index++)
            {
                int column = index % columns;
                int row = index / columns;
                // The first column starts at spacing + columnGap, and each further column adds
                // cellWidth + spacing + columnGap. Example: cell 140, spacing 20 and gap 0 give x
                // 20, 180 and 340.
                int x = spacing + columnGap + column * cellWidth + column * spacing + column * columnGap;
                int y = topMargin + row * cellHeight + rowGap * (row + 1) + offsetY;
                // rows past the visible ones go on the next page to the right
                if(row + 1 > rows)
                {
                    // Example: with 2 rows by 3 columns, index 7 is row 2, column 1. x gains one
                    // viewWidth because 7/6 = 1, and y uses 2 % 2 = 0, the top row of page two.
                    x += viewWidth * (index / (rows * columns));
                    y = topMargin + (row % rows) * cellHeight + rowGap * (1 + row % rows) + offsetY;
                }
                if(books.get(index) instanceof LivroCliente)
                {
                    LivroCliente _book = (LivroCliente)books.get(index);
                    // The cell width is also passed as the cover's size. highlight and pedidoOk go
                    // to every cover alike.
                    BookCoverView _view = new BookCoverView(getActivity(), imageCache, _book, highlight, cellWidth, pedidoOk);
                    contentLayout.addView(_view, new AbsoluteLayout.LayoutParams(cellWidth, cellHeight, x, y));
                    cellViews.add(_view);
                }
            }

        }
    }

    public void onPageShown()
    {
    }

    public void onPageHidden()
    {
    }

    @Override
	public void addLayoutListener()
    {
        Log.i("ADD GL", "ADDED");
        // With no scroll view, or an observer that is no longer alive, nothing is registered, and
        // no layout pass from here will call recalculateLayout.
        if(scrollView != null)
        {
            ViewTreeObserver viewtreeobserver = scrollView.getViewTreeObserver();
            if(viewtreeobserver.isAlive())
            {
                // A new ShelfLayoutListener is registered on every call.
                viewtreeobserver.addOnGlobalLayoutListener(new ShelfLayoutListener(this));
            }
        }
    }

    @Override
	public boolean canLoadMore()
    {
        // This shelf never asks for more books.
        return false;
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
	public void onRefreshRequested()
    {
    }

    @Override
	public void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    @Override
	public View onCreateView(android.view.LayoutInflater layoutinflater, android.view.ViewGroup viewgroup, Bundle bundle)
    {
        // A new ImageLoader is made on each view creation and handed to every cover created
        // afterwards.
        imageCache = new ImageLoader();
        // The scroll view is kept when the view is created again. Its old content is cleared and
        // it is detached from its previous parent before joining the new LinearLayout, since a
        // view can have only one parent.
        if(scrollView == null)
        {
            scrollView = new PagedScrollView(getActivity());
            scrollView.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 100, 180));
            scrollView.setFillViewport(true);
        } else
        {
            scrollView.removeAllViews();
            if(scrollView.getParent() != null)
            {
                ((android.view.ViewGroup)scrollView.getParent()).removeView(scrollView);
            }
            // The new content is empty: force the next layout pass to rebuild it.
            viewWidth = 0;
        }
        LinearLayout linearlayout = new LinearLayout(getActivity());
        linearlayout.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
        contentLayout = new AbsoluteLayout(getActivity());
        contentLayout.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
        // contentLayout is the scroll view's only child. All cells and the spacer go into it.
        scrollView.addView(contentLayout);
        linearlayout.addView(scrollView);
        // The first recalculateLayout comes from this listener once the scroll view has a size.
        addLayoutListener();
        // Touches on the scroll view go to its handleTouch through ShelfTouchListener.
        scrollView.setOnTouchListener(new ShelfTouchListener(this));
        return linearlayout;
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
