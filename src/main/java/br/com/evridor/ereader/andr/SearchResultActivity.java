/*
 * Shows a grid of store search results with facet checkboxes, active-filter chips, paging and an
 * in-place details panel. onCreate reads a BOSearch from the intent, builds the facet lists and
 * chips from it and seeds the result list. Listener objects built with this activity are attached
 * to the search button, the text field, the clear button, the grid's scrolling, the facet headers
 * and the checkboxes. New searches and further pages go through Search, and reAdapter appends a
 * returned page to lBOResult and updates the paging flags. Filters and sort order live in the
 * static appState.
 */
package br.com.evridor.ereader.andr;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.evridor.ereader.andr.entity.BOAf;
import br.com.evridor.ereader.andr.entity.BOFacets;
import br.com.evridor.ereader.andr.entity.BOResults;
import br.com.evridor.ereader.andr.entity.BOSearch;
import br.com.evridor.ereader.andr.entity.BOValues;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.image.ImageLoader;
import br.com.beldelix.AppUtils;
import br.com.beldelix.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends Activity {

    LinearLayout llValor;
    LinearLayout llCategorias;
    LinearLayout llEditoras;
    LinearLayout llAutores;
    TextView tvValor;
    TextView tvCategorias;
    TextView tvEditoras;
    TextView tvAutores;
    ScrollView svValor;
    ScrollView svCategorias;
    ScrollView svEditoras;
    ScrollView svAutores;
    EditText etPesquisar;
    ImageButton ibLimpar;
    BOSearch  boSearch;
    PredicateLayout plConteudo;
    LinearLayout llSearch;
    TextView textSearch;
    LinearLayout content;
    LinearLayout llContent;
    LinearLayout llLivros;
    GridView gvLivros;

    ProductDetailsView detailsView;
    /**
     * Static and read in onCreate and the filter code without null checks, so it must be assigned
     * before this activity is created; its filters and sortOrder feed every search started here.
     */
    public static CartHost appState;

    /**
     * All results shown so far, in order; its size is the offset used for the next page.
     */
    List<BOResults> lBOResult= new ArrayList<BOResults>();

    ImageView ibPesquisar;
    ImageLoader imageThreadLoader=new ImageLoader();

    LinearLayout details;

    /**
     * Paging flags: reAdapter clears inLoad after each response and sets continueLoad to whether
     * that page had results; onCreate sets continueLoad only when an initial BOSearch arrived.
     */
    boolean inLoad=false;
    boolean continueLoad=false;

    SearchResultAdapter adapterGrid;

    int width=0;
    int height=0;
    int iconWidth=0;
    int iconHeigth=0;

    /**
     * The grid adapter is created with the activity before onCreate, so the same instance serves
     * every recalculate and notifyDataSetChanged call.
     */
    public SearchResultActivity()
    {
        adapterGrid=new SearchResultAdapter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.search_result_activity);
        Configuration.initDeviceConfiguration(SearchResultActivity.this);
        // Initial search result supplied by the caller; when it is absent, no facet lists or chips
        // are built and continueLoad stays false.
        boSearch=(BOSearch)this.getIntent().getSerializableExtra("boSearch");
        content =(LinearLayout)findViewById(R.id.content);
        details =(LinearLayout)findViewById(R.id.details);
        /* Pesquisar*/
        ibPesquisar = (ImageView) findViewById(R.id.ibPesquisar);
        etPesquisar = (EditText) findViewById(R.id.etPesquisar);
        ibLimpar = (ImageButton) findViewById(R.id.ibLimpar);

        tvValor = (TextView) findViewById(R.id.tvValor);
        svValor = (ScrollView) findViewById(R.id.svValor);
        llValor = (LinearLayout) findViewById(R.id.llValor);
        onClick(tvValor, svValor, llValor);

        tvCategorias = (TextView) findViewById(R.id.tvCategorias);
        svCategorias = (ScrollView) findViewById(R.id.svCategorias);
        llCategorias = (LinearLayout) findViewById(R.id.llCategorias);
        onClick(tvCategorias, svCategorias, llCategorias);

        tvEditoras = (TextView) findViewById(R.id.tvEditoras);
        svEditoras = (ScrollView) findViewById(R.id.svEditoras);
        llEditoras = (LinearLayout) findViewById(R.id.llEditoras);
        onClick(tvEditoras, svEditoras, llEditoras);

        tvAutores = (TextView) findViewById(R.id.tvAutores);
        svAutores = (ScrollView) findViewById(R.id.svAutores);
        llAutores = (LinearLayout) findViewById(R.id.llAutores);
        onClick(tvAutores, svAutores, llAutores);

        llSearch=(LinearLayout) findViewById(R.id.llSearch);
        textSearch=(TextView) findViewById(R.id.textSearch);
        plConteudo = (PredicateLayout) findViewById(R.id.plConteudo);

        llContent=(LinearLayout)findViewById(R.id.llContent);
        llLivros=(LinearLayout)findViewById(R.id.llLivros);
        gvLivros=(GridView)findViewById(R.id.gvLivros);

        // Carries the query typed in appState's searchInput over into this screen's field.
        etPesquisar.setText(appState.searchInput.getText().toString());

        if (boSearch!=null)
        {
            adapter();

            if (boSearch.results!=null)
                if (boSearch.results.length>0)
                {
                    for (BOResults item: boSearch.results)
                    {
                        lBOResult.add(item);
                    }


                }
            // Set even when the initial result array is null or empty.
            continueLoad=true;
        }
        else continueLoad=false;





        ibPesquisar.setOnClickListener(new SearchButtonClickListener(this));
        etPesquisar.setOnKeyListener(new SearchKeyListener(this));
        ibLimpar.setOnClickListener(new SearchClearListener(this));
        gvLivros.setOnScrollListener(new LoadMoreScrollListener(this));

        addLayoutObserver();

    }


    /**
     * Fits the grid to the orientation: 2 columns in portrait, 4 otherwise, each icon 40 narrower
     * than its column share and 1.44 times as tall as wide. For width 720 in portrait, iconWidth
     * is 720/2-40 = 320 and iconHeigth is (int)460.8 = 460. Setting the adapter again makes the
     * grid rebuild its cells at the new size.
     */
    public void recalculate()
    {
        if (this.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            gvLivros.setNumColumns(2);
            iconWidth=width/2-40;
        } else {
            gvLivros.setNumColumns(4);
            iconWidth=width/4-40;
        }

        iconHeigth=(int)(iconWidth*1.44);
        gvLivros.setAdapter(adapterGrid);
    }
    public void addLayoutObserver()
    {
        // Registers the resize listener on llLivros's tree observer, skipped when the view is
        // missing or the observer is no longer alive.
        if (llLivros!=null){
            ViewTreeObserver vto =llLivros.getViewTreeObserver();
            if(vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ResizeLayoutListener(this));
            }
        }
    }
    /**
     * Rebuilds each facet panel from boSearch, then the filter chips. A facet is matched by the
     * start of its HTML-decoded, lower-cased name: pre to preco in llValor, cat to cat2 in
     * llCategorias, aut to autor in llAutores, edit to editora in llEditoras. Facets matching none
     * are skipped, and each matched one also sends an analytics event.
     */
    final void adapter() {
        if (boSearch != null){
            if (boSearch.facets != null)
                if (boSearch.facets.length > 0) {
                    for (int i = 0; i < boSearch.facets.length; i++) {
                        BOFacets item = boSearch.facets[i];

                        String facet = Html.fromHtml(item.name).toString()
                                .toUpperCase();
                        LinearLayout content = null;
                        BOAf.AF af = null;
                        if (facet.toLowerCase().startsWith("pre")) {
                            af = BOAf.AF.preco;
                            content = llValor;
                            new GoogleAnalytics(SearchResultActivity.this).send("LIBRARY","ORDER","preço");
                        } else if (facet.toLowerCase().startsWith("cat")) {
                            content = llCategorias;
                            af = BOAf.AF.cat2;
                            new GoogleAnalytics(SearchResultActivity.this).send("LIBRARY","ORDER","categoria");
                        } else if (facet.toLowerCase().startsWith("aut")) {
                            af = BOAf.AF.autor;
                            content = llAutores;
                            new GoogleAnalytics(SearchResultActivity.this).send("LIBRARY","ORDER","autor");
                        } else if (facet.toLowerCase().startsWith("edit")) {
                            af = BOAf.AF.editora;
                            content = llEditoras;
                            new GoogleAnalytics(SearchResultActivity.this).send("LIBRARY","ORDER","editora");
                        }
                        if (content != null) {
                            // The panel is emptied first, so a second call does not stack
                            // duplicate checkboxes.
                            content.removeAllViewsInLayout();
                            adapterList(item.values, content, af);
                        }
                    }
                }
        }
        // Failures while building the chips are only printed, leaving the facet panels in place.
        try {
            filtros();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Adds one checkbox per facet value, labelled "name (count)", e.g. "Romance (12)". A box
     * starts checked when appState.filters holds an entry with the same id, ignoring case, and the
     * same facet type af. values must not be null.
     */
    private void adapterList(BOValues[] values, LinearLayout layout, BOAf.AF af) {
        for (int i = 0; i < values.length; i++) {

            final BOValues bv = values[i];
            View itemView = UiUtils.inflateLayout(
                    SearchResultActivity.this, R.layout.search_menu_list);
            CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cbValue);
            checkBox.setText(Html.fromHtml(values[i].name) + " (" + values[i].count
                    + ")");

            for (int j = 0; j < appState.filters
                    .size(); j++) {
                if (appState.filters
                        .get(j).id.equalsIgnoreCase(values[i].id))
                    if (appState.filters.get(j).af == af) {
                        checkBox.setChecked(true);
                        break;
                    }
            }

            // Attached after setChecked, so pre-checking an active filter does not fire this
            // listener.
            checkBox.setOnCheckedChangeListener(new SearchResultFilterListener(this,af,bv));
            layout.addView(itemView);
        }
    }

    /**
     * Redraws the active-filter chips from appState.filters, skipping filters without a name; a
     * click on the chip or on its close button goes to the same SearchFilterRemover.
     */
    private void filtros() {

        plConteudo.removeAllViewsInLayout();
        for (int i=0;i<appState.filters.size();i++)
        {
            BOAf filter=appState.filters.get(i);
            if (!AppUtils.isEmptyString(filter.name)) {

                View itemView = UiUtils.inflateLayout(appState.getActivity(), R.layout.button_filter);
                ImageButton fechar=((ImageButton) itemView.findViewById(R.id.ibFechar));
                TextView name=(TextView) itemView.findViewById(R.id.tvFiltro);
                name.setText(Html.fromHtml(filter.name));
                SearchFilterRemover itemremover=new SearchFilterRemover(this,filter);
                itemView.setOnClickListener(itemremover);
                fechar.setOnClickListener(itemremover);
                plConteudo.addView(itemView);
            }
        }
        if (appState.filters.size()==1 || appState.filters.size()==0)
            {llSearch.setVisibility(View.GONE);}
        else
            llSearch.setVisibility(View.VISIBLE);

        // llSearch ends up visible exactly when the search field has text, which is then echoed
        // into textSearch.
        if (AppUtils.isTextViewEmpty(etPesquisar)) {
            llSearch.setVisibility(View.GONE);
        }
        else {
            llSearch.setVisibility(View.VISIBLE);
            textSearch.setText(etPesquisar.getText().toString());
        }

    }

    /**
     * Makes the header text view toggle its scroll view through FilterToggleListener.
     */
    private void onClick(TextView textView, ScrollView scrollView,
                         LinearLayout layout) {
        textView.setOnClickListener(new FilterToggleListener(this, scrollView,textView));
    }

    public void ClickPesquisar(View v) {

        Search(etPesquisar.getText().toString());
    }

    public void ReSearch()
    {
        // Requests the next page with the number of results already loaded as the offset: with 20
        // results shown, the request starts at 20.
        new Search(new SearchProgressCallback(this)).search(this.lBOResult.size());
    }

    /**
     * Brings the result list back in place of any details panel and runs a fresh search with the
     * shared filters and sort order; a null or empty query is turned into "*" by Search.
     */
    public void Search(String query)
    {
        content.setVisibility(View.VISIBLE);
        details.setVisibility(View.GONE);
        new Search(new SearchRequestCallback(this,query)).search(query, appState.filters,appState.sortOrder);
    }

    /**
     * Empties the field, restores appState's default category and then searches for everything.
     */
    public void searchClear() {
        etPesquisar.getText().clear();
        appState.addDefaultCategory();
        Search(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the details panel is open only closes the panel and returns to the results;
        // the press doesn't reach super.onKeyDown, so the activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && details.getVisibility() == View.VISIBLE) {
            details.removeAllViewsInLayout();
            content.setVisibility(View.VISIBLE);
            details.setVisibility(View.GONE);
            return false;
        }
        else
            return super.onKeyDown(keyCode, event);
    }


    /**
     * Swaps the results for the details panel, gives a new ProductDetailsView the shared appState
     * as its shelf, and loads idLivro in a DetailsLoadTask.
     */
    public void showDetails(final String idLivro) {
        content.setVisibility(View.GONE);
        details.setVisibility(View.VISIBLE);



        detailsView=new ProductDetailsView(this);
        detailsView.shelf=appState;
        new DetailsLoadTask(this).execute(new String[]{idLivro});
        new GoogleAnalytics(this).send("LIBRARY", "VIEW");
    }

    /**
     * Appends a page of results to lBOResult and refreshes the grid. A non-empty page keeps
     * continueLoad on, and an empty one turns it off while keeping what is shown. A null result or
     * a null results array stops paging and, if the grid shows no cells, detaches the adapter and
     * tells the user there are no books.
     */
    public void reAdapter(BOSearch boSearchBig, String query) {


        if (boSearchBig!=null )
            if (boSearchBig.results!=null  )
            {
                for (BOResults item: boSearchBig.results){
                    lBOResult.add(item);
                }
                adapterGrid.notifyDataSetChanged();
                inLoad=false;
                continueLoad=boSearchBig.results.length>0;
                // Analytics receive the running total of results, not the size of this page.
                new GoogleAnalytics(Configuration.getContext()).send("STORE","SEARCH",Integer.toString(lBOResult.size()),query);

            }

            else
            {
                inLoad=false;
                continueLoad=false;
                // getChildCount counts cells currently laid out, so the message appears only when
                // nothing is on screen.
                if (gvLivros.getChildCount()==0)
                {
                    gvLivros.setAdapter(null);
                    Toast.makeText(SearchResultActivity.this,
                            "Não existem livros para esta pesquisa!", 2000).show();
                }

            }
        else
        {
            inLoad=false;
            continueLoad=false;
            if (gvLivros.getChildCount()==0)
            {
                gvLivros.setAdapter(null);
                Toast.makeText(SearchResultActivity.this,
                        "Não existem livros para esta pesquisa!", 2000).show();
            }
        }


    }
}
