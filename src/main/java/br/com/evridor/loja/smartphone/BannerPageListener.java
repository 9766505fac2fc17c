/*
 * Keeps the fragment's dot indicator in step with the pager by marking the newly selected page;
 * scroll events are ignored.
 */
package br.com.evridor.loja.smartphone;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final BannerFragment fragment;

    BannerPageListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // A new page was selected
    @Override
    public void onPageSelected(final int position) {
        // Relies on fragment.indicator, which BannerPopulateTask assigns right after setting the
        // adapter.
        fragment.indicator.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
