package br.com.evridor.ereader.andr;

/**
 * Told by PagedScrollView when a swipe or fling moves it one page forward or back.
 */
public interface PageListener {

	void onNextPage();

	void onPreviousPage();
}
