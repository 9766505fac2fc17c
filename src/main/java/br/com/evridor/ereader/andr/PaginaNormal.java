/*
 * Runs a horizontally paging reader in which three PageView objects sit side by side, one screen
 * wide each, in an absolute layout, with the scroll view resting on the middle one. onEventF and
 * onEventG smooth-scroll to the right or left neighbour, log the turn and post a delayed handler
 * message, 1 for next and 2 for previous. onPageLoaded and onPageUpdated snap the scroll view back
 * to the middle slot without animation. onCreate prepares the book and caches the same way the
 * vertical reader does, and initViews runs on the first onPageUpdated. applyTheme centres each
 * page in its slot and records the middle page's box in pageTop, pageWidth and pageHeight.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.dao.UserDao;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import com.analytics.events.Analytics;

import java.util.HashMap;
import java.util.Map;

abstract public class PaginaNormal extends Pagina
{   
   /**
    * Builds the three slots, the optional title headers and the listeners; onPageUpdated calls it
    * once, and it needs clientBook and handler from onCreate.
    */
   public void initViews()
   {
      lastPage = 1;
      
      fontSize = clientBook.getFontSize();

      DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);

      int mWidthPixels = metrics.widthPixels;
      int mHeightPixels = metrics.heightPixels;

      // Screen diagonal in inches
      double mScreenDiagonal = Math.sqrt(Math.pow(mWidthPixels / metrics.xdpi, 2) + Math.pow(mHeightPixels / metrics.ydpi, 2));

      // Any book size below 3 counts as unset, not only -1 as in the vertical reader; the fallback
      // ends at 14, and a DEFAULT_FONT of 42 at density 3.0 also gives 14.
      if ( fontSize < 3)
      {
         android.content.SharedPreferences prefs = getSharedPreferences(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername(), MODE_PRIVATE);
         fontSize = prefs.getInt("DEFAULT_FONT_V2", -1);

         if (fontSize <= 0)
         {
            fontSize = prefs.getInt("DEFAULT_FONT", -1);
            if (fontSize > 0)
            {               
               fontSize = (int) (fontSize / Configuration.dm.density);
            }
         }
         
         if (fontSize <= 0)
         {
            fontSize = 14;
         }         
      }

      AbsoluteLayout paginaLayout = (AbsoluteLayout)findViewById(R.id.paginaLayout);

      View scrollSpacer = new View(this);

      // One pixel tall and three screens wide, e.g. 3 × 1080 = 3240, so horizontal scrolling spans
      // all three slots.
      scrollSpacer.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, Configuration.screenWidth * 3, 1));

      paginaLayout.addView(scrollSpacer);      

      TextView titleLabel = (TextView)findViewById(R.id.nomeLivro);
      titleLabel.setText(clientBook.getNomeExtenso());

      // normalTheme at x 0 holds the previous page; it has zero size until applyTheme sizes it.
      normalTheme = new PageView(this);
      normalTheme.book = clientBook;      
      normalTheme.pageName = searchText;
      normalTheme.pageLayoutMode = lastPage;
      normalTheme.reader = this;

      normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, 0, 0));    

      paginaLayout.addView(normalTheme);

      // sepiaTheme at one screen width is the current page, the slot the scroll view rests on.
      sepiaTheme = new PageView(this);
      sepiaTheme.book = clientBook;
      sepiaTheme.pageLayoutMode = lastPage;
      sepiaTheme.pageName = searchText;
      sepiaTheme.reader = this;

      sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, Configuration.screenWidth, 0));

      paginaLayout.addView(sepiaTheme);

      // nightTheme at two screen widths holds the next page.
      nightTheme = new PageView(this);
      nightTheme.book = clientBook;
      nightTheme.pageLayoutMode = lastPage;
      nightTheme.pageName = searchText;
      nightTheme.reader = this;

      nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(0, 0, Configuration.screenWidth * 2, 0));
      paginaLayout.addView(nightTheme);

      // Title header with an underline above each of the three pages
      if (!clientBook.isPDF() && Configuration.epubBorderHeight >= 100)
      {

         // In each slot the 40-pixel title sits at y 0 and the 30-pixel underline at y 20, so the
         // line overlaps the title's lower half.
         TextView bookupTitle = new TextView(this);
         bookupTitle.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 40, 0, 0));
         bookupTitle.setText(clientBook.getNomeExtenso());
         bookupTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupTitle.setTextSize(12);
         bookupTitle.setTextColor(Color.GRAY);
         bookupTitle.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.ITALIC);
         bookupTitle.setLines(1);
         bookupTitle.setSingleLine();
         bookupTitle.setEllipsize(TextUtils.TruncateAt.END);

         paginaLayout.addView(bookupTitle);

         TextView bookupSpacer = new TextView(this);
         bookupSpacer.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 30, 0, 20));
         bookupSpacer.setText("________________________________________");
         bookupSpacer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupSpacer.setTextColor(Color.GRAY);

         paginaLayout.addView(bookupSpacer);

         TextView bookupTitle2 = new TextView(this);
         // Second copy, shifted one screen width right onto the middle slot.
         bookupTitle2.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 40, Configuration.screenWidth, 0));
         bookupTitle2.setText(clientBook.getNomeExtenso());
         bookupTitle2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupTitle2.setTextSize(12);
         bookupTitle2.setSingleLine();
         bookupTitle2.setEllipsize(TextUtils.TruncateAt.END);
         bookupTitle2.setTextColor(Color.GRAY);
         bookupTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.ITALIC);

         paginaLayout.addView(bookupTitle2);

         TextView bookupSpacer2 = new TextView(this);
         bookupSpacer2.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 30, Configuration.screenWidth, 20));
         bookupSpacer2.setText("________________________________________");
         bookupSpacer2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupSpacer2.setTextColor(Color.GRAY);

         paginaLayout.addView(bookupSpacer2);

         TextView bookupTitle3 = new TextView(this);
         // Third copy, shifted two screen widths right onto the next slot.
         bookupTitle3.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 40, Configuration.screenWidth * 2, 0));
         bookupTitle3.setText(clientBook.getNomeExtenso());
         bookupTitle3.setTextSize(12);
         bookupTitle3.setSingleLine();
         bookupTitle3.setEllipsize(TextUtils.TruncateAt.END);
         bookupTitle3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupTitle3.setTextColor(Color.GRAY);
         bookupTitle3.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.ITALIC);

         paginaLayout.addView(bookupTitle3);

         TextView bookupSpacer3 = new TextView(this);
         bookupSpacer3.setLayoutParams(new AbsoluteLayout.LayoutParams(Configuration.screenWidth, 30, Configuration.screenWidth * 2, 20));
         bookupSpacer3.setText("________________________________________");
         bookupSpacer3.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
         bookupSpacer3.setTextColor(Color.GRAY);

         paginaLayout.addView(bookupSpacer3);
      }

      SaraivaHorizontalScroll hSV = (SaraivaHorizontalScroll)findViewById(R.id.hSV);
      // Lets the scroll view call back into this activity.
      hSV.page = this;
      hSV.setOnTouchListener(new PaginaNormalTouchListener(this, hSV));

      TextView sliderText = (TextView)findViewById(R.id.sliderTextMiddle);

      slider2 = (SeekBar)findViewById(R.id.seek);
      slider2.setOnSeekBarChangeListener(new PaginaNormalSeekBarListener(this));

      // Posts message 0 after 100 ms to the handler created in onCreate.
      handler.sendEmptyMessageDelayed(0, 100);

      RelativeLayout texte = (RelativeLayout)findViewById(R.id.barraInferior);
      texte.setOnTouchListener(new PaginaNormalConsumeTouchListener(this));

      clientBook.setBookmarks(DatabaseHelper.getInstance().downloadDao.listForBook(clientBook));
      clientBook.setAnnotations(DatabaseHelper.getInstance().accountDao.listForBook(clientBook));

      // Starts on the middle slot.
      hSV.scrollTo(Configuration.screenWidth, 0);
   }

   /**
    * Hides the controls, logs the event and posts message 1 after 400 ms; the page contents are
    * not changed here, and exceptions are ignored.
    */
   void showNextPage()
   {
      hideControls();

      long now = System.currentTimeMillis();
      try
      {                        
         Analytics.logEvent("PAGE_RIGHT");
         
         handler.sendEmptyMessageDelayed(1, 400);
      }
      catch(Exception ex)
      {

      }
   }

   /**
    * Mirror of showNextPage that posts message 2.
    */
   void showPreviousPage()
   {
      hideControls();

      long now = System.currentTimeMillis();
      try
      {
         Analytics.logEvent("PAGE_LEFT");
                  
         handler.sendEmptyMessageDelayed(2, 400);
      }
      catch(Exception ex)
      {

      }
   }

   /**
    * Reads the native location of currentBookmark and sends it truncated to an integer, so 37.8 is
    * sent as "37", with action PREVIOUS when decrease is true and NEXT otherwise.
    */
   private void sendPageAnalytics(boolean decrease) 
   {
      double location = NativeLib.getInstance().getPageLocationFromBookmark(currentBookmark);
      
      Map<String,String> params = new HashMap<String,String>();           
      
      if (decrease)
      {
         GoogleAnalytics analytics = new GoogleAnalytics(this);
         analytics.send("PAGE", "PREVIOUS", clientBook.getId(), Integer.toString((int)location), "click");
      }
      else
      {
         GoogleAnalytics analytics = new GoogleAnalytics(this);
         analytics.send("PAGE", "NEXT", clientBook.getId(), Integer.toString((int)location), "click");
      }
   }
   
   /**
    * Acts only when endBookmark is set: animates to the right slot at two screen widths, then logs
    * and reports the turn.
    */
   @Override
   public void onEventF()
   {      
      if (endBookmark == null)
      {
      }
      else
      {
         ((SaraivaHorizontalScroll)findViewById(R.id.hSV)).smoothScrollTo(Configuration.screenWidth * 2, 0);
         showNextPage();
         
         sendPageAnalytics(false);
      }
   }

   /**
    * Acts only when startBookmark is set: animates to the left slot at x 0, then logs and reports
    * the turn.
    */
   @Override
   public void onEventG()
   {
      if (startBookmark == null)
      {
      }
      else
      {
         ((SaraivaHorizontalScroll)findViewById(R.id.hSV)).smoothScrollTo(0, 0);
         showPreviousPage();
         
         sendPageAnalytics(true);
      }
   }

   /**
    * Here pageXOffset is the page width and toolbarHeight the page height; each view is centred in
    * its slot, so a 1000 × 1800 page on a 1080 × 1920 screen goes to x 40 (1120 for the middle
    * slot) and y 60.
    */
   @Override
   public void applyTheme(PageView theme, int pageXOffset, int toolbarHeight)
   {
      if (normalTheme == theme)
      {
         normalTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(pageXOffset, toolbarHeight, Configuration.screenWidth/2 - pageXOffset/2, Configuration.screenHeight/2 - toolbarHeight/2));
      }

      if (sepiaTheme == theme)
      {
         sepiaTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(pageXOffset, toolbarHeight, Configuration.screenWidth + (Configuration.screenWidth/2 - pageXOffset/2), Configuration.screenHeight/2 - toolbarHeight/2));

         // Only the middle page's box is stored for use elsewhere in the reader.
         this.pageTop = Configuration.screenHeight/2 - toolbarHeight/2;
         this.pageWidth = pageXOffset;
         this.pageHeight = toolbarHeight;
      }

      if (nightTheme == theme)
      {
         nightTheme.setLayoutParams(new AbsoluteLayout.LayoutParams(pageXOffset, toolbarHeight, Configuration.screenWidth * 2 + (Configuration.screenWidth/2 - pageXOffset/2), Configuration.screenHeight/2 - toolbarHeight/2));
      }
   }

   /**
    * Acts only while pageOffsetY is zero or below; dismiss errors are ignored so the reset and the
    * snap back to the middle slot still happen.
    */
   @Override
   public void onPageLoaded()
   {
      if (pageOffsetY <= 0)
      {
    	  try
          {
    		  if (loadingDialog != null)
    		  {
    			  loadingDialog.dismiss();
    			  loadingDialog = null;
    		  }
          }
          catch(Exception ex)
          {
      	  
          }
    	  
         pageOffsetY = 0;
         
         SaraivaHorizontalScroll scrollView = (SaraivaHorizontalScroll)findViewById(R.id.hSV);
                  
         scrollView.scrollTo(Configuration.screenWidth, 0);
      }
   }

   /**
    * Snaps back to the middle slot on every call, before initViews on the first call; pageRendered
    * then stops initViews from running again.
    */
   @Override
   public void onPageUpdated()
   {
      SaraivaHorizontalScroll scrollView = (SaraivaHorizontalScroll)findViewById(R.id.hSV);

      scrollView.scrollTo(Configuration.screenWidth, 0);

      if (!pageRendered)
      {
         initViews();
      }

      pageRendered = true;
   }

   /**
    * Ignores the flag, unlike the vertical reader, which stores it.
    */
   @Override
   public void setActive(boolean flag)
   {
   }
   
   /**
    * Same setup as the vertical reader but with a PageFlipHandler; any exception is logged through
    * Crittercism as a handled exception and creation continues.
    */
   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      long start = System.currentTimeMillis(); 
            
      try
      {
    	  
    	  super.onCreate(savedInstanceState);

         // Created before initViews and the page turns, which all post to it.
         handler = new PageFlipHandler(this);		   		   
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

         Configuration.isPageOpen = true;

         intentReady = false;

         Bundle extras = getIntent().getExtras();	       
         searchText = extras.getString("path");
         brightness = 255;
         
         // The caches are cleared and the native library reset under its lock, so code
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

         SaraivaHorizontalScroll hSV2 = (SaraivaHorizontalScroll)findViewById(R.id.hSV);
         hSV2.page = this;
         
         hideControls();
      }
      catch(Exception ex)
      {
    	  com.crittercism.app.Crittercism.logHandledException(ex);
    	  
      }
      finally
      {      
         int orientation = this.getResources().getConfiguration().orientation;
      }
   }


}
