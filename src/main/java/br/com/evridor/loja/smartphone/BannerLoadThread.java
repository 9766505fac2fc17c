/*
 * Fetches the banner catalog content from the fragment's url on a background thread and hands the
 * raw text to BannerPopulateTask through the UI handler.
 */
package br.com.evridor.loja.smartphone;

import android.os.Handler;
import android.widget.RelativeLayout;

import br.com.evridor.loja.feed.CatalogService;

import java.io.IOException;

class BannerLoadThread extends Thread {
    final BannerFragment fragment;
    final Handler handler;
    final SaraivaViewPager pager;
    final BannerPagerAdapter adapter;
    final RelativeLayout layout;

    BannerLoadThread(BannerFragment fragment, Handler handler, SaraivaViewPager pager, BannerPagerAdapter adapter, RelativeLayout layout) {
        this.fragment = fragment;
        this.handler = handler;
        this.pager = pager;
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            final String xml = CatalogService.fetchContent(fragment.url,true);
            // Parsing and view changes are posted rather than done here, because views may only be
            // touched on the UI thread; on IOException nothing is posted and the pager keeps no
            // adapter.
            handler.post(new BannerPopulateTask(this,xml));
        } catch (IOException e) {

        }
    }
}
