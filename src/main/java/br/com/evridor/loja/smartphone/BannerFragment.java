/*
 * Builds a product banner: inflates a layout holding a pager and, when online, starts
 * BannerLoadThread to fetch the catalog at url off the UI thread. The result comes back through a
 * Handler to BasketPopulateTask-free BannerPopulateTask, which fills products, sets the adapter
 * and adds the indicator. BannerPagerAdapter and BannerPageListener read products, imageLoader and
 * indicator straight from this fragment.
 */
package br.com.evridor.loja.smartphone;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.evridor.loja.feed.ImageLoader;
import br.com.evridor.loja.feed.NetworkChecker;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.res.Id;
import br.com.evridor.loja.smartphone.res.Layout;

import java.util.ArrayList;

public class BannerFragment extends Fragment {
    public String url;

    /**
     * Static, so the adapter and populate task can build views without holding a context of their
     * own; each onCreateView overwrites it.
     */
    static Context appContext;
    ArrayList<VOProduto> products;
    ImageLoader imageLoader = null;

    DotIndicator indicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        appContext = getActivity();

        RelativeLayout rootView = (RelativeLayout) inflater.inflate(Layout.bannerLayout, container, false);

        BannerPagerAdapter adapter = new BannerPagerAdapter(this);

        final SaraivaViewPager pager = (SaraivaViewPager)rootView.findViewById(Id.bannerPager);
        pager.setOnPageChangeListener(new BannerPageListener(this));


        // Created here on the UI thread, so runnables posted to it from the load thread run on the
        // UI thread.
        final Handler handler = new Handler();

        if (NetworkChecker.getInstance().isConnected(getActivity())) {
            Thread thread = new BannerLoadThread(this,handler,pager,adapter,rootView);
            thread.start();
        }

        return rootView;
    }
}
