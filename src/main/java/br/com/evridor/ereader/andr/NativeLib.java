/*
 * Java side of the book2png native library, which the static initializer loads the first time the
 * class is initialized, so a missing library fails on first use. Every method apart from the two
 * factories is native. Most are synchronized, so calls on one instance from different threads run
 * one at a time; setPath, isLink, boundingBoxes, getLink, contains and setPackageName are not.
 * createInstance and getInstance both lazily create and return one shared instance, but the public
 * constructor still allows separate instances, each with its own lock.
 */
package br.com.evridor.ereader.andr;

public class NativeLib {

	/**
	 * Shared instance; stays null until either factory is first called.
	 */
	private static NativeLib instance = null;

	/**
	 * Public, so callers can create instances apart from the shared one, and synchronized calls on
	 * those lock a different object.
	 */
	public NativeLib() {
	}

	/*
	 * Native methods implemented by the 'book2png' native library,
	 * which is packaged with this application.
	 */

	public native synchronized void setEnv(String key, String value);

	public native synchronized void setInitParams(String key, String value);

	public native synchronized String getPath();

	public native void setPath(String path2);

	public native synchronized String getTocs();

	public native synchronized String getBeginningBookmark();

	public native synchronized void reset();

	public native synchronized void renderPage(String bookmarkBegin,
			String bookmarkEnd, int back_color, int text_color, int font_size, double line_spacing, int margins,
			String justify);

	public native synchronized void setMobile();

	/**
	 * Returns nothing, so its output can only come back through the array the caller allocates and
	 * passes in.
	 */
	public native synchronized void getRenderData(byte[] pixels);

	public native synchronized void getRenderDataCropped(byte[] pixels,
			int top,
			int left, 
			int right, 
			int bottom);

	public native synchronized int getRenderSize();

	public native synchronized int getPageCount();

	public native synchronized String getNextScreenBookmark(String bookmark);
	public native synchronized String getPreviousScreenBookmark(String bookmark);
	
	public native synchronized double getPageLocationFromBookmark(String bookmark);
	public native synchronized String getBookmarkFromPage(int page);

	public native synchronized void getKey(byte[] k);

	public native synchronized void setDOCDir(String path);

	public native synchronized void setTempFile(String tempFile);

	public native synchronized void setTempPath(String path2);

	public native synchronized String getLastErrorMessage();

	public native synchronized int getLastStatusMessage();

	/**
	 * Not synchronized, so it can run while another thread holds the instance lock, for example
	 * during renderPage.
	 */
	public native int isLink(String book, int x, int y);

	public native String boundingBoxes(String text, String searchString);

	public native String getLink(String book, int x, int y);

	public native synchronized int getRenderedPageWidth();

	public native synchronized int getRenderedPageHeight();

	public native synchronized void deactivate();

	public native synchronized String runActivation(String deviceXml,
			String deviceKey, String bookVoucher);

	public native synchronized void fulfill(String bookHtml, String bookPath);

	public native synchronized double getDownloadProgress();
	
	public native synchronized int getNaturalSizeWidth(String page);

	public native synchronized int getNaturalSizeHeight(String page);
	
	public native synchronized String hitTest(String page, int pageWidth,
			int pageheight, int tolerance);
	
	public native synchronized String getTextInRange(String startBookmark,
			String endBookmark);
	
	public native synchronized int addHighlight(int kind, String startBookmark,
			String endBookmark);
	
	public native synchronized void removeHighlight(int kind, int id);
	
	public native synchronized int removeAllHighlights(int kind);
	
	public native synchronized String searchNext(String query, String sp);
	
	public native int contains(String text, String search, String lang);
	
	public native synchronized void addCache(String path, byte[] img, int width, int height);
	
	public native synchronized int getCache(String path, byte[] buf, int sizesOnly);

	public native synchronized int getCacheSize(String path);
	public native synchronized int getCacheWidth(String path);
	
	public native synchronized int getCacheHeight(String path);
	
	public native synchronized int clear();
	
	public native void setPackageName(String packageName);
	
	

	/*
	 * Loads the 'book2png' library when the class is first used.
	 */
	static {
		// Runs once, when NativeLib is first initialized, before any of its native methods can be
		// called.
		System.loadLibrary("book2png");
	}

	/**
	 * Works the same way as getInstance: it creates the shared instance on the first call and
	 * returns that instance on later calls.
	 */
	public static NativeLib createInstance() {
		if (instance == null) {
			instance = new NativeLib();
		}
		return instance;
	}

	public static NativeLib getInstance() {
		if (instance == null) {
			instance = new NativeLib();
		}
		return instance;
	}
}
