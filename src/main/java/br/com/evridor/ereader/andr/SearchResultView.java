/*
 * Builds the search screen inside a CartHost fragment and adds more result pages to it. The
 * constructor copies the first page into fragment.results and builds one row per priced result
 * inside a ScrollLB. It then stacks a filter header over a RelativeLayout that holds the results
 * and a hidden advanced-search panel. ScrollEndListener reads loadingMore and hasMoreResults and
 * calls the fragment's searchPage, while appendResults adds a fetched page's rows. showResults and
 * showSearch switch between the list and the panel, and the chip, clear and toggle listeners act
 * through the fragment field.
 */
package br.com.evridor.ereader.andr;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOResults;
import br.com.evridor.ereader.andr.entity.BOSearch;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.beldelix.AppUtils;
import br.com.beldelix.UiUtils;

import java.net.MalformedURLException;

public class SearchResultView extends LinearLayout {
    Button advancedButton;
    ViewSearch advancedSearchView;
    ImageButton clearButton;
    PredicateLayout filtersContainer;
    LinearLayout filtersLayout;
    CartHost fragment;
    /**
     * True after a page that added at least one result. ScrollEndListener asks for another page
     * only while this is set.
     */
    boolean hasMoreResults;
    /**
     * Shared by all rows. Each row enqueues its cover URL here with a callback that fills that
     * row's image view.
     */
    ImageLoader imageLoader;
    /**
     * Set by ScrollEndListener when it requests a page and cleared by appendResults, so that
     * scrolling doesn't request again before the page arrives.
     */
    boolean loadingMore;
    /**
     * When there are results, its only child is the vertical container that appendResults adds
     * rows to.
     */
    ScrollLB scrollView;
    /**
     * At first this points to the header's search-term bar. The constructor later repoints it to
     * the wrapper around the advanced panel, which is the view showResults and showSearch toggle.
     */
    LinearLayout searchLayout;
    TextView searchText;

    public SearchResultView(CartHost shopFragment, BOSearch results) {
        super(shopFragment.getActivity());
        this.loadingMore = false;
        this.hasMoreResults = false;
        this.fragment = shopFragment;
        this.imageLoader = new ImageLoader();
        this.loadingMore = false;
        // A null page or null list leaves hasMoreResults false, and any non-empty list sets it
        // true. Results are appended to whatever fragment.results already holds.
        if (results == null || results.results == null) {
            this.hasMoreResults = false;
        } else {
            for (BOResults r : results.results) {
                shopFragment.results.add(r);
                this.hasMoreResults = true;
            }
        }
        if (this.scrollView == null) {
            this.scrollView = new ScrollLB(shopFragment.getActivity());
            this.scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Sends an analytics event whose value is the total number of results now held, counting
        // the new page.
        new GoogleAnalytics(getContext()).send("LIBRARY", "SEARCH", Integer.toString(shopFragment.results.size()));
        // Null when no results are held. A toast has then been shown and the scroll view is left
        // empty.
        LinearLayout layoutContainer = buildResultsLayout();
        if (layoutContainer != null) {
            this.scrollView.addView(layoutContainer);
        }
        this.scrollView.setScrollListener(new ScrollEndListener(this));
        setOrientation(LinearLayout.VERTICAL);
        View placeHolder = UiUtils.inflateLayout(shopFragment.getActivity(), R.layout.filtros);
        this.clearButton = (ImageButton) placeHolder.findViewById(R.id.btLimparPesquisa);
        this.advancedButton = (Button) placeHolder.findViewById(R.id.ibAvancada);
        this.filtersLayout = (LinearLayout) placeHolder.findViewById(R.id.llFiltrosAF);
        this.searchLayout = (LinearLayout) placeHolder.findViewById(R.id.llSearch);
        this.searchText = (TextView) placeHolder.findViewById(R.id.textSearch);
        this.filtersContainer = (PredicateLayout) placeHolder.findViewById(R.id.plConteudo);
        // The filter strip shows only for two or more filters. With zero or one filter it is
        // hidden, so a single filter's chip is never visible.
        if (shopFragment.filters.size() != 1 && shopFragment.filters.size() != 0) {
            this.filtersLayout.setVisibility(View.VISIBLE);
        } else {
            this.filtersLayout.setVisibility(View.GONE);
        }
        // The search-term bar shows the fragment's search text, and only when that text is
        // non-empty.
        if (AppUtils.isEmptyString(shopFragment.searchText)) {
            this.searchLayout.setVisibility(View.GONE);
        } else {
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchText.setText(shopFragment.searchText);
        }
        // Cleared before any chips are added. Each filter with a non-empty name gets one chip,
        // with its name parsed as HTML for the label.
        this.filtersContainer.removeAllViewsInLayout();
        for (int i = 0; i < shopFragment.filters.size(); i++) {
            BOAf filter = shopFragment.filters.get(i);
            if (!AppUtils.isEmptyString(filter.name)) {
                View button = UiUtils.inflateLayout(shopFragment.getActivity(), R.layout.button_filter);
                ((TextView) button.findViewById(R.id.tvFiltro)).setText(Html.fromHtml(filter.name));
                button.setOnClickListener(new FilterChipClickListener(this, filter));
                this.filtersContainer.addView(button);
            }
        }
        this.advancedButton.setOnClickListener(new AdvancedToggleListener(this));
        this.clearButton.setOnClickListener(new ClearSearchListener(this));
        // The panel receives the same page and the fragment's live filter list, and it starts
        // hidden.
        this.advancedSearchView = new ViewSearch(this.fragment, results, this.fragment.filters);
        this.advancedSearchView.setBackgroundResource(R.drawable.border_pesquisa_avancada);
        this.advancedSearchView.setVisibility(View.GONE);
        RelativeLayout mainLayout = new RelativeLayout(this.fragment.getActivity());
        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // This replaces the header bar's reference. From here on, showResults and showSearch
        // toggle this wrapper and never the header's search-term bar.
        this.searchLayout = new LinearLayout(this.fragment.getActivity());
        this.searchLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        this.searchLayout.setPadding(dpToPx(7), 0, dpToPx(7), 0);
        this.searchLayout.addView(this.advancedSearchView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Added before the wrapper, so the RelativeLayout draws the panel wrapper on top of the
        // results.
        mainLayout.addView(this.scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mainLayout.addView(this.searchLayout);
        // In this vertical layout the header goes first, above the results area.
        addView(placeHolder);
        addView(mainLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scales dp through TypedValue.applyDimension using this display's metrics, and the cast to
     * int truncates any fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(1, (float) dp, getResources().getDisplayMetrics());
    }

    /**
     * Builds one vertical container holding a row for each result whose Price is non-null. Results
     * with a null Price stay in the list but get no row.
     */
    private LinearLayout buildResultsLayout() {
        LinearLayout container;
        if (this.fragment.results.size() == 0) {
            Toast.makeText(this.fragment.getActivity(), "Não foram encontrados resultados para a pesquisa", 2000).show();
            container = null;
        } else {
            container = new LinearLayout(this.fragment.getActivity());
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            container.setOrientation(LinearLayout.VERTICAL);
            for (BOResults result : this.fragment.results) {
                if (result.Price != null) {
                    View item = UiUtils.inflateLayout(this.fragment.getActivity(), R.layout.search_result);
                    ImageView capa = (ImageView) item.findViewById(R.id.ivCapa);
                    TextView titulo = (TextView) item.findViewById(R.id.tvTitulo);
                    TextView preco = (TextView) item.findViewById(R.id.tvPreco);
                    ProgressBar delay = (ProgressBar) item.findViewById(R.id.pbLoad);
                    item.setOnClickListener(new ResultDetailClickListener(this, result));
                    try {
                        this.imageLoader.enqueue("http://images.bookstore.example/imagem/imagem.dll?A=200&L=-1&PIM_Id=&pro_id=" + result.sku, new ResultImageCallback(this, capa, delay));
                    } catch (MalformedURLException e) {
                        // On a URL error the stack trace is printed, and the row is still filled
                        // in and added.
                        e.printStackTrace();
                    }
                    titulo.setText(result.title);
                    // Same price rule as the adapter: a trimmed "0,00" shows as "Grátis", and
                    // anything else is shown after "R$ ".
                    if (result.Price.trim().equals("0,00")) {
                        preco.setText("Grátis");
                    } else {
                        preco.setText("R$ " + result.Price);
                    }
                    container.addView(item);
                }
            }
        }
        return container;
    }

    /**
     * Shows the result list and hides the advanced-search wrapper laid over it.
     */
    public void showResults() {
        this.scrollView.setVisibility(View.VISIBLE);
        this.searchLayout.setVisibility(View.GONE);
    }

    /**
     * Appends a fetched page to fragment.results and renders rows from lastIndex to the end.
     * lastIndex is meant to be the count before this page. For example, with 20 held, 10 new and
     * lastIndex 20, indexes 20 to 29 are rendered. A smaller lastIndex adds rows that are already
     * shown a second time.
     */
    public void appendResults(BOSearch results, int lastIndex) {
        // The rows go into the container that the constructor placed in the scroll view.
        LinearLayout linearLayout = (LinearLayout) this.scrollView.getChildAt(0);
        // A null page ends paging here, and an empty page ends it below. Both flags are reset, so
        // scrolling no longer requests pages.
        if (results == null || results.results == null) {
            this.loadingMore = false;
            this.hasMoreResults = false;
            return;
        }
        // The size before adding decides hasMoreResults below, so a page that adds nothing ends
        // paging.
        int sizeBefore = this.fragment.results.size();
        for (BOResults r : results.results) {
            this.fragment.results.add(r);
        }
        for (int i = lastIndex; i < this.fragment.results.size(); i++) {
            BOResults result = this.fragment.results.get(i);
            // Results with a null Price are skipped, as they are in buildResultsLayout.
            if (result.Price != null) {
                View item = UiUtils.inflateLayout(this.fragment.getActivity(), R.layout.search_result);
                ImageView capa = (ImageView) item.findViewById(R.id.ivCapa);
                TextView titulo = (TextView) item.findViewById(R.id.tvTitulo);
                TextView preco = (TextView) item.findViewById(R.id.tvPreco);
                ProgressBar delay = (ProgressBar) item.findViewById(R.id.pbLoad);
                item.setOnClickListener(new SearchResultClickListener(this, result));
                try {
                    this.imageLoader.enqueue("http://images.bookstore.example/imagem/imagem.dll?A=200&L=-1&PIM_Id=&pro_id=" + result.sku, new SearchResultImageCallback(this, capa, delay));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                titulo.setText(result.title);
                if (result.Price.trim().equals("0,00")) {
                    preco.setText("Grátis");
                } else {
                    preco.setText("R$ " + result.Price);
                }
                linearLayout.addView(item);
            }
        }
        // Clearing loadingMore lets the next scroll to the bottom request another page, as long as
        // hasMoreResults remains true.
        this.loadingMore = false;
        this.hasMoreResults = this.fragment.results.size() > sizeBefore;
    }

    /**
     * Hides the results and shows the advanced-search wrapper in their place.
     */
    public void showSearch() {
        this.scrollView.setVisibility(View.GONE);
        this.searchLayout.setVisibility(View.VISIBLE);
    }
}
