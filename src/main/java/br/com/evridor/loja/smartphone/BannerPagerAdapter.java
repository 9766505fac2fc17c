/*
 * Supplies one ProductItemView page per product in the fragment's products list, using the page
 * view itself as the page key.
 */
package br.com.evridor.loja.smartphone;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.feed.ImageLoader;

class BannerPagerAdapter extends PagerAdapter {
    final BannerFragment fragment;

    BannerPagerAdapter(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    // Number of pages
    @Override
    public int getCount() {
        // products is assigned only by BannerPopulateTask, which sets this adapter on the pager
        // after filling the list.
        return fragment.products.size();
    }

    // Creates and attaches the page for the given position
    @Override
    public Object instantiateItem(View collection, int position) {
        // One ImageLoader is created lazily and kept on the fragment, so all banner pages share
        // it.
        if (fragment.imageLoader == null) {
            fragment.imageLoader = new ImageLoader();
        }
        VOProduto product = fragment.products.get(position);
        ProductItemView itemView = new ProductItemView(BannerFragment.appContext,product,fragment.imageLoader);

        ((ViewPager)collection).addView(itemView);

        // The returned key is the page view, which is why isViewFromObject can compare by
        // identity.
        return itemView;
    }

    // Detaches the page for the given position
    @Override
    public void destroyItem(View collection, int position, Object item) {
        ((ViewPager)collection).removeView((ProductItemView) item);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void finishUpdate(View container) { }
    @Override
    public void startUpdate(View container) { }
    @Override
    public Parcelable saveState() { return null; }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) { }
}
