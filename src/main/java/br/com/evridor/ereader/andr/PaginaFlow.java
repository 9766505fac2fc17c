/*
 * Runs a vertically scrolling reader in which three PageView objects are stacked top to bottom in
 * an absolute layout, with a spacer view setting the total scroll height. onCreate clears the
 * shared bookmark caches and native library, loads the book named by the intent extras and stores
 * it as the user's last book. The first onPageUpdated call then builds the views through
 * initViews. A page turn rotates the three views so that only one is reloaded, restacks them with
 * applyTheme by bitmap height and shifts the scroll offset so the visible text stays in place.
 * During a turn a loading banner is shown and touch is locked until onPageLoaded clears both.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.helper.Configuration;
import com.analytics.events.Analytics;

abstract public class PaginaFlow extends Pagina
{
   /**
    * Vertical offset of the flow: initViews sets it to one screen height, a forward turn to the
    * scroll y minus the new top page's bitmap height, and a backward turn to y itself.
    */
   int pageOffset;
   /**
    * Holds only the most recently shown banner, since hideLoading removes whichever view this
    * refers to; each show call needs a matching hide.
    */
   TextView loadingLabel;

   /**
    * Full-width banner 30 pixels tall pinned to the bottom edge, used for forward turns; on a
    * 1920-pixel-high screen it spans y 1890 to 1920.
    */
   void showLoading2()
   {
      AbsoluteLayout markerLayout = (AbsoluteLayout)findViewById(R.id.markerLayout);

      loadingLabel = new TextView(this);
      loadingLabel.setBackgroundColor(Color.DKGRAY);
      loadingLabel.setText("Carregando...");

      loadingLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 30, 0, Configuration.screenHeight-30));
      markerLayout.addView(loadingLabel);
   }

   /**
    * Same banner pinned to the top edge (y 0), used for backward turns.
    */
   void showLoadingTop()
   {
      AbsoluteLayout markerLayout = (AbsoluteLayout)findViewById(R.id.markerLayout);

      loadingLabel = new TextView(this);
      loadingLabel.setBackgroundColor(Color.DKGRAY);
      loadingLabel.setText("Carregando...");

      loadingLabel.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 30, 0, 0));
      markerLayout.addView(loadingLabel);
   }
   
   void hideLoading()
   {
      AbsoluteLayout markerLayout = (AbsoluteLayout)findViewById(R.id.markerLayout);
      markerLayout.removeView(loadingLabel);
   }

   /**
    * Restacks the views in this order because applyTheme places sepiaTheme and nightTheme below
    * the current heights of the views above them.
    */
   void layoutPages()
   {
      applyTheme(normalTheme, 0, 0);
      applyTheme(sepiaTheme, 0, 0);
      applyTheme(nightTheme, 0, 0);
   }


   /**
    * Kept as a field so applyTheme and onPageLoaded can resize it to the sum of the three bitmap
    * heights once the pages are measured.
    */
   View scrollSpacer;

   /**
    * Builds the three stacked pages and wires the scroll view, slider and bottom bar;
    * onPageUpdated calls it once, and it needs clientBook and handler from onCreate.
    */
   public void initViews()
   {
      // Passed to every PageView as pageLayoutMode; the horizontal reader uses 1.
      lastPage = 2;

      // Until pages are measured, each slot is taken to be one screen tall.
      pageOffset = Configuration.screenHeight;

      fontSize = clientBook.getFontSize();      

      // -1 means the book has no size of its own, so the user's stored defaults are used and a
      // logged-in user is required. DEFAULT_FONT_V2 is tried first and used as stored (points, as
      // FontSizeSeekListener writes it), then DEFAULT_FONT, which is divided by density, e.g. 48 at
      // density 3.0 gives 16. With no stored value the size is 16.
      if (fontSize == -1)
      {
         SharedPreferences prefs = getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), Context.MODE_PRIVATE);
         fontSize = prefs.getInt("DEFAULT_FONT_V2", -1);

         if (fontSize <= 0)
         {
            fontSize = prefs.getInt("DEFAULT_FONT", -1);
            if (fontSize > 0)
            {
               fontSize = (int)(fontSize/Configuration.dm.density);
            }
         }

         if (fontSize <= 0)
         {
            fontSize = 16;
         }
      }

      AbsoluteLayout paginaLayout = (AbsoluteLayout)findViewById(R.id.paginaLayout);

      // Invisible view that stretches the scroll range over all three pages
      scrollSpacer = new View(this);

      // Starts at three screen heights, e.g. 3 × 1920 = 5760, and is replaced by the real bitmap
      // heights in applyTheme.
      scrollSpacer.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 1, Configuration.screenHeight * 3));

      paginaLayout.addView(scrollSpacer);

      // normalTheme is the top slot, the page before the visible one, placed at y 0.
      normalTheme = new PageView(this);
      normalTheme.book = clientBook;      
      normalTheme.pageName = searchText;
      normalTheme.reader = this;
      normalTheme.pageLayoutMode = lastPage;
      normalTheme.fitToHeight = false;
      normalTheme.fitPageEnabled = false;

      normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));    

      paginaLayout.addView(normalTheme);

      // sepiaTheme, the middle and visible slot, starts one screen down; it shares the book, path,
      // reader and disabled fitting of the other two.
      sepiaTheme = new PageView(this);
      sepiaTheme.book = clientBook;
      sepiaTheme.pageName = searchText;
      sepiaTheme.fitPageEnabled = false;
      sepiaTheme.fitToHeight = false;
      sepiaTheme.reader = this;
      sepiaTheme.pageLayoutMode = lastPage;
      sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, Configuration.screenHeight));

      paginaLayout.addView(sepiaTheme);

      // nightTheme, the bottom slot for the following page, starts two screens down.
      nightTheme = new PageView(this);
      nightTheme.book = clientBook;
      nightTheme.fitPageEnabled = false;
      nightTheme.pageName = searchText;
      nightTheme.pageLayoutMode = lastPage;
      nightTheme.fitToHeight = false;
      nightTheme.reader = this;
      nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, Configuration.screenHeight * 2));

      paginaLayout.addView(nightTheme);

      RelativeLayout hSV = (RelativeLayout)findViewById(R.id.paginaView);

      SaraivaVerticalScroll hSV2 = (SaraivaVerticalScroll)findViewById(R.id.hSV);
      hSV2.flow = this;
      hSV2.flow = this;
      
      hSV2.setOnTouchListener(new PaginaFlowNoopTouchListener(this));

      TextView sliderText = (TextView)findViewById(R.id.sliderTextMiddle);

      slider2 = (SeekBar)findViewById(R.id.seek);
      slider2.setOnSeekBarChangeListener(new PaginaFlowSeekBarListener(this));

      // Posts message 0 after 100 ms to the handler created in onCreate.
      handler.sendEmptyMessageDelayed(0, 100);

      RelativeLayout texte = (RelativeLayout)findViewById(R.id.barraInferior);
      texte.setOnTouchListener(new PaginaFlowConsumeTouchListener(this));

      // Loads the stored bookmarks and annotations into clientBook before the pages are turned.
      clientBook.setBookmarks(DatabaseHelper.getInstance().downloadDao.listForBook(clientBook));      
      clientBook.setAnnotations(DatabaseHelper.getInstance().accountDao.listForBook(clientBook));

      // Scrolls to the bottom of the top page, which is the start of the middle page, and records
      // it in currentY so applyTheme can restore it.
      hSV2.scrollTo(0, normalTheme.renderedHeight);
      hSV2.currentY = normalTheme.renderedHeight;
   }


   @Override
   public void onEventF()
   {      
      if (endBookmark == null)
      {
      }
      else
      {

      }
   }

   @Override
   public void onEventG()
   {
      if (startBookmark == null)
      {
      }
   }

   /**
    * Here pageXOffset and toolbarHeight are ignored; each view is sized to its bitmap and stacked,
    * so heights of 1800, 2000 and 1900 place sepiaTheme at y 1800, nightTheme at 3800 and make the
    * spacer 5700 tall.
    */
   @Override
   public void applyTheme(PageView theme, int pageXOffset, int toolbarHeight)
   {
      if (normalTheme == theme)
      {
         normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(normalTheme.bitmapWidth, normalTheme.bitmapHeight, 0, 0));
      }

      if (sepiaTheme == theme)
      {
         sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(sepiaTheme.bitmapWidth, sepiaTheme.bitmapHeight, 0, normalTheme.bitmapHeight));
      }

      if (nightTheme == theme)
      {  
         nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(nightTheme.bitmapWidth, nightTheme.bitmapHeight, 0, normalTheme.bitmapHeight + sepiaTheme.bitmapHeight));
      }

      scrollSpacer.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 1, normalTheme.bitmapHeight + sepiaTheme.bitmapHeight + nightTheme.bitmapHeight));

      // While sepiaTheme has not yet rendered, the stored currentY is reapplied so the resizing
      // above does not move the view off the middle page.
      if (sepiaTheme.previousRenders == 0)
      {
         SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);
         hSV.scrollTo(0, hSV.currentY);
      }


   }

   /**
    * Counts the onPageLoaded calls that got past the dismiss step.
    */
   int scrollInitCount = 0;
   
   /**
    * Acts only while pageOffsetY is zero or below; exceptions in the block are swallowed so that
    * pageOffsetY is still reset to 0 afterward.
    */
   @Override
   public void onPageLoaded()
   {
      if (pageOffsetY <= 0)
      {
         try
         {
         hideLoading();

         SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);
         // Releases the touch lock set by turnPageForward or turnPageBackward.
         hSV.touchLocked = false;

         // The bitmaps are now measured, so the spacer is resized to the real stack height.
         scrollSpacer.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 1, normalTheme.bitmapHeight + sepiaTheme.bitmapHeight + nightTheme.bitmapHeight));

         if (loadingDialog != null)
         {
            loadingDialog.dismiss();
            loadingDialog = null;
         }

         // Only the first load jumps to the middle page
         if (scrollInitCount == 0)
         {
            
            hSV.scrollTo(0, normalTheme.renderedHeight);
            hSV.currentY = normalTheme.renderedHeight;
         }
         
         scrollInitCount ++;
         }
         catch(Exception ex)
         {
            
         }

         pageOffsetY = 0;
      }

   }

   public void onScrollChanged(int l, int t)
   {
      SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);
   }

   /**
    * The first call builds the views; pageRendered is set afterward so later calls skip initViews.
    */
   @Override
   public void onPageUpdated()
   {
      SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);

      if (!pageRendered)
      {
         initViews();
      }

      pageRendered = true;
   }

   @Override
   public void setActive(boolean flag)
   {
      motionEnabledFlag = flag;
   }

   /**
    * Does nothing unless endBookmark is set; y is the current vertical scroll offset.
    */
   void turnPageForward(int y)
   {
      if (endBookmark != null)
      {
         long now = System.currentTimeMillis();

         try
         {            
            showLoading2();            

            SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);            
            hSV.touchLocked = true;
            
            Analytics.logEvent("PAGE_RIGHT");                       

            // Rotate the three page views one step forward
            PageView temp = normalTheme;
            normalTheme = sepiaTheme;
            sepiaTheme = nightTheme;
            nightTheme = temp;

            // Only the view moved into the bottom slot is reloaded; the other two keep their
            // rendered content.
            nightTheme.reload();

            // All three are restacked in order because each position depends on the heights of the
            // views above it.
            applyTheme(normalTheme, 0, 0);
            applyTheme(sepiaTheme, 0, 0);
            applyTheme(nightTheme, 0, 0);            
            
            pageOffset = y - normalTheme.bitmapHeight;
            
            // The old middle page is now the top page, so subtracting its renderedHeight keeps the
            // same text on screen; y 2100 with height 1800 scrolls to 300.
            hSV.scrollTo(0, y - normalTheme.renderedHeight);
            
            // Message 1 after 400 ms follows up the forward turn on the handler.
            handler.sendEmptyMessageDelayed(1, 400);
         }
         catch(Exception ex)
         {
            ex.printStackTrace();
         }
      }
   }

   /**
    * Does nothing unless startBookmark is set; exceptions are ignored.
    */
   void turnPageBackward(int y)
   {
      long now = System.currentTimeMillis();
      try
      {
         if (startBookmark != null)
         {
            showLoadingTop();

            SaraivaVerticalScroll hSV = (SaraivaVerticalScroll)findViewById(R.id.hSV);            
            hSV.touchLocked = true;

            Analytics.logEvent("PAGE_LEFT");

            // Rotate the three page views one step backward
            PageView temp = normalTheme;
            normalTheme = nightTheme;
            nightTheme = sepiaTheme;
            sepiaTheme = temp;

            // The old bottom view moves into the top slot and is reloaded, while the old top and
            // middle views shift down one slot.
            normalTheme.reload();

            applyTheme(normalTheme, 0, 0);
            applyTheme(sepiaTheme, 0, 0);
            applyTheme(nightTheme, 0, 0);

            pageOffset = y;

            // The new top page pushes the content down by its renderedHeight; y 300 with height
            // 1800 scrolls to 2100.
            hSV.scrollTo(0, normalTheme.renderedHeight+y);
            
            // Message 2 after 400 ms follows up the backward turn.
            handler.sendEmptyMessageDelayed(2, 400);
         }
      }
      catch(Exception ex)
      {

      }
   }
      
   /**
    * Any exception is printed and creation continues; the layout is looked up only after
    * super.onCreate has run.
    */
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      long start = System.currentTimeMillis();
      
      try
      {
         super.onCreate(savedInstanceState);

         // Created before initViews and the page turns, which all post to it.
         handler = new PaginaFlowHandler(this);		   		   
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

         Configuration.isPageOpen = true;

         intentReady = false;

         Bundle extras = getIntent().getExtras();	       
         searchText = extras.getString("path");
         brightness = 255;
         
         // The caches are cleared and the native library reset while holding its lock, so code
         // synchronizing on the same instance does not see a half-cleared state.
         synchronized(NativeLib.getInstance())
         {
            BookmarkBitmapCache.ensureInstance().clear();
            BookmarkCache cache = BookmarkCache.getSharedInstance();
            cache.clear();
            NativeLib library = NativeLib.getInstance();
            library.reset();
         }
         
         bookId = extras.getString("id");
         Configuration.lastPath = searchText;

         // Loads the book with the static loggedUser and the id extra; the last-book preference
         // below is written only when a logged user exists.
         clientBook = DatabaseHelper.getInstance().bookDao.getBookById(UserDao.loggedUser, bookId);

         if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null)
         {
            android.content.SharedPreferences prefs = getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = prefs.edit();
            edit.putString("lastBookId", clientBook.getId());
            edit.commit();
         }

         SaraivaVerticalScroll hSV2 = (SaraivaVerticalScroll)findViewById(R.id.hSV);
         // Gives the scroll view a reference back to this activity before any page is laid out.
         hSV2.flow = this;
         
         hideControls();         
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
      finally
      {      
         int orientation = this.getResources().getConfiguration().orientation;
      }
   }


}
