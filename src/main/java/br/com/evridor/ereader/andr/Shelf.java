/*
 * Base activity for the home shelf screen. It shows three panels (library, showcase and archived)
 * around a NavigationBar wheel and lets one panel at a time be opened or closed, with the current
 * state kept in currentOpenedShelf using the SHELF_* values. Each toggle gives the wheel new
 * margins. When Configuration.shoulPerformdAnimations is set, a 500 ms TranslateAnimation runs and
 * an animation listener finishes the change; otherwise recalculateLayout and repositionLayout run
 * at once. Library data comes from run() on a background thread, which syncs through
 * DatabaseHelper and posts message 0 to handler. Broadcast actions reach mIntentReceiver, which
 * startPush registers in onCreate and onDestroy unregisters.
 */
package br.com.evridor.ereader.andr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import br.com.evridor.ereader.andr.dao.BookSyncHandler;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.ereader.andr.download.DownloadService;
import br.com.evridor.ereader.andr.entity.LivroCliente;
import br.com.evridor.ereader.andr.entity.User;
import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.evridor.ereader.andr.helper.GoogleAnalytics;
import br.com.evridor.ereader.andr.helper.InternetChecker;
import br.com.evridor.ereader.andr.srv.BibliotecaSyncService;
import br.com.evridor.ereader.andr.srv.ParametroServiceRest;
import br.com.evridor.ereader.andr.srv.WS;
import br.com.evridor.ereader.sync.SyncManager;
import br.com.evridor.loja.db.VOProduto;
import br.com.evridor.loja.smartphone.ProductListFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Runnable so that syncBooks can run this activity's own run() on a new thread;
 * threadType selects the job, and run() only acts when it is 0.
 */
public abstract class Shelf extends FragmentActivity implements ShelfCallbacks, Runnable {

    /**
     * Dialog ids for the managed-dialog callbacks. onCreateDialog builds both ids from the same
     * login_dialog layout, and onPrepareDialog gives the buttons different listener classes for
     * each.
     */
    @SuppressWarnings("unused")
    private static final int DIALOG_LOGIN = 1;
    @SuppressWarnings("unused")
    private static final int DIALOG_LOGINECOMPRA = 2;
    /**
     * Values of currentOpenedShelf. SHELF_NONE means all panels are visible and the wheel sits at
     * its resting place, centred at rodaYpos().
     */
    public static final int SHELF_NONE = 0;
    public static final int SHELF_BIBLIOTECA = 1;
    public static final int SHELF_ARQUIVADOS = 2;
    public static final int SHELF_VITRINE = 3;

    /**
     * Null until assigned. showFileScanList iterates it directly, so it must be set before that
     * method runs.
     */
    ArrayList<File> filesScanArray;
    ArrayList<File> fileNameToGenCover;

    /**
     * The book-detail fragment on screen, or null. The back key removes it through
     * deleteLivroDetailsFragment before it would offer to exit.
     */
    BookDetailsFragment livroDetails;
    /**
     * Spinner used by menuOptionImport and reload. Each creates one only while the field is null,
     * so later calls reuse the existing dialog and skip the setup.
     */
    ProgressDialog progressDialog;
    /**
     * Cast to BaseStoreFragment whenever the showcase opens, closes or handles back, so it must
     * hold one of those by then.
     */
    protected Fragment lojaFragment;
    ProductListFragment produtosFragment;
    public ShelfFragment2 shelfFragment;

    /**
     * Incremental sync of the logged user's reading state; the reader logs its book on closing.
     */
    static SyncManager syncManager;

    /**
     * Panels for the archived and library shelves. The reload methods skip pushing data into a
     * panel while its field is null.
     */
    ShelfFragment2 arquivados;
    ShelfFragment2 biblioteca;

    /**
     * The wheel. Only repositionLayout creates it, so the click handlers that read its width
     * assume that method has already run.
     */
    NavigationBar roda;

    /**
     * Hash of the list last pushed into each panel. A reload refreshes a panel only when the newly
     * computed hash differs from this one.
     */
    String hashLibrary;
    String hashArchived;
    String hashVitrine;
    /**
     * Overlay images that addTutorial adds and hideTutorial removes and sets back to null.
     */
    ImageView help01View;
    ImageView help02View;
    ImageView help03View;

    /**
     * Mirrors the window focus reported to onWindowFocusChanged. It starts true, before the first
     * report arrives.
     */
    protected boolean hasFocus = true;

    /**
     * Starts at 0, which is SHELF_NONE, so the first tab click opens a panel.
     */
    int currentOpenedShelf = 0;

    /**
     * Lays one translucent, full-size image over each panel, with a black background at 0x66
     * alpha, and sets isShowingTutorial so that the archived and library tab clicks return at
     * once. Each overlay gets its own click listener. hideTutorial undoes every step.
     */
    public void addTutorial() {
        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);
        LinearLayout bottonLayout = (LinearLayout) findViewById(R.id.botton);
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content);
        RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);
        RelativeLayout vitrineLayout = (RelativeLayout) findViewById(R.id.vitrineLayout);
        RelativeLayout arquivadosLayout = (RelativeLayout) findViewById(R.id.arquivadosLayout);

        isShowingTutorial = true;

        help01View = new ImageView(this);
        help01View.setImageResource(R.drawable.help_02);

        help01View.setScaleType(ScaleType.CENTER_INSIDE);
        help01View.setBackgroundColor(0x66000000);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        help01View.setLayoutParams(params6);
        help01View.setOnClickListener(new TutorialHideClickListener(this));
        bibliotecaLayout.addView(help01View);

        help02View = new ImageView(this);
        help02View.setImageResource(R.drawable.help_03);

        help02View.setScaleType(ScaleType.CENTER_INSIDE);
        help02View.setBackgroundColor(0x66000000);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        help02View.setLayoutParams(params7);
        help02View.setOnClickListener(new TutorialHideOnClickListener(this));
        vitrineLayout.addView(help02View);

        help03View = new ImageView(this);
        help03View.setImageResource(R.drawable.help_01);

        help03View.setScaleType(ScaleType.CENTER_INSIDE);
        help03View.setBackgroundColor(0x66000000);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        help03View.setLayoutParams(params8);
        help03View.setOnClickListener(new TutorialDismissClickListener(this));
        arquivadosLayout.addView(help03View);

    }

    public void clear() {

    }

    /**
     * Toggles the archived panel. From SHELF_NONE it hides the other two panels and docks the
     * wheel on the top-left corner; from SHELF_ARQUIVADOS it shows them again and returns the
     * wheel to the centre. onKeyDown passes openShelf false, so back never takes the login branch
     * below.
     */
    public void clickedArquivados(boolean openShelf) {
        if (isShowingTutorial) {
            return;
        }

        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);
        LinearLayout bottonLayout = (LinearLayout) findViewById(R.id.botton);
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        RelativeLayout vitrineLayout = (RelativeLayout) findViewById(R.id.vitrineLayout);
        RelativeLayout arquivadosLayout = (RelativeLayout) findViewById(R.id.arquivadosLayout);
        RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);

        containerLayout.requestLayout();
        bibliotecaLayout.requestLayout();

        // With openShelf set and the local user logged in, the panel never opens. The user is sent
        // to Login when a connection exists, or is shown an alert otherwise, and the method
        // returns before currentOpenedShelf changes.
        if (openShelf && DatabaseHelper.getInstance().shelfDao.isLocalUserLogged()) {
            if (InternetChecker.getInstance().status(this)) {
                Intent intent = new Intent(this, Login.class);
                startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Shelf.this);
                builder.setMessage("Você precisa de uma conexão com a internet");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
            }
            return;

        } else {
            // Fades the container from alpha 0 to 1 over 500 ms. setAnimation attaches the
            // animation instead of starting it, so it plays when the view is next drawn.
            Animation animation1 = new AlphaAnimation(0, 1);
            animation1.setInterpolator(new DecelerateInterpolator());
            animation1.setDuration(500);
            AnimationSet animationSet2 = new AnimationSet(false);
            animationSet2.addAnimation(animation1);
            containerLayout.setAnimation(animationSet2);
        }

        // Only SHELF_NONE and SHELF_ARQUIVADOS change anything. While the library or the showcase
        // is open, this tab only triggers the fade above.
        switch (currentOpenedShelf) {

            case SHELF_NONE: // Nada visivel, abre os arquivados
                currentOpenedShelf = SHELF_ARQUIVADOS;
                bibliotecaLayout.setVisibility(View.GONE);
                vitrineLayout.setVisibility(View.GONE);
                containerLayout.requestLayout();
                bibliotecaLayout.requestLayout();

                // Negative margins of half the wheel's width and half rodaHeight put the wheel's
                // centre on the content's top-left corner, with three quarters of it outside.
                LayoutParams params1 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params1.setMargins(-roda.getWidth() / 2, -(rodaHeight / 2), 0,
                        0);
                roda.setLayoutParams(params1);
                if (Configuration.shoulPerformdAnimations) {
                    // The wheel already has its final margins. This animation starts it offset by
                    // half the container width and by rodaYpos()+rodaHeight, then slides it to
                    // zero, so it appears to travel from near its resting place into the corner.
                    // The listener takes over when the move ends.
                    TranslateAnimation translate = new TranslateAnimation(
                            containerLayout.getWidth() / 2,
                            0,
                            rodaYpos() + rodaHeight, 0);
                    translate.setDuration(500);
                    translate
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    translate.setFillAfter(true);
                    roda.startAnimation(translate);
                    translate
                            .setAnimationListener(new ArchivedOpenAnimationListener(
                                    this));
                } else {
                    // Without animations the panel is laid out again and the wheel is placed at
                    // once. repositionLayout sets the same corner margins for SHELF_ARQUIVADOS.
                    arquivados.recalculateLayout();
                    repositionLayout();
                }
                break;

            case SHELF_BIBLIOTECA:
                break;

            case SHELF_VITRINE:
                break;

            case SHELF_ARQUIVADOS:
                currentOpenedShelf = SHELF_NONE;

                bibliotecaLayout.setVisibility(View.VISIBLE);
                vitrineLayout.setVisibility(View.VISIBLE);

                // Back to the resting place: horizontally centred on the container, and at
                // rodaYpos() vertically.
                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(containerLayout.getWidth() / 2
                        - roda.getWidth() / 2, rodaYpos(), 0, 0);
                roda.setLayoutParams(params);
                if (Configuration.shoulPerformdAnimations) {
                    // The start offset points up and to the left, near the corner the wheel just
                    // left, so the wheel slides back down to the centre.
                    TranslateAnimation translate = new TranslateAnimation(
                            -(containerLayout.getWidth() / 2)
                                    + roda.getWidth() / 2, 0, -rodaYpos(), 0);
                    translate.setDuration(500);
                    translate.setFillAfter(true);
                    translate.setFillEnabled(true);
                    translate
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    roda.startAnimation(translate);
                    translate
                            .setAnimationListener(new ArchivedCloseAnimationListener(
                                    this));
                } else {
                    arquivados.recalculateLayout();
                    repositionLayout();
                }
                break;
        }

    }

    @Override
    public void clickedCover(LivroCliente cabem) {
        ShelfTools.openBookOrDownload(this, cabem);
    }

    /**
     * Toggles the library panel. Opening hides the bottom row and drops the wheel onto the
     * container's bottom edge; closing shows the row again and returns the wheel to rodaYpos(). It
     * returns at once while the tutorial is up and does nothing while the showcase or archived
     * panel is open.
     */
    @Override
    public void clickedRodaBiblioteca() {
        if (isShowingTutorial) {
            return;
        }

        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);
        LinearLayout bottonLayout = (LinearLayout) findViewById(R.id.botton);
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);

        containerLayout.requestLayout();
        bibliotecaLayout.requestLayout();

        // The library panel fades in over 500 ms after a 500 ms delay, which is the length of the
        // wheel's move, so it appears once the wheel has arrived.
        if (Configuration.shoulPerformdAnimations) {
            Animation fadeOut1 = new AlphaAnimation(0, 1);
            fadeOut1.setInterpolator(new AccelerateInterpolator());
            fadeOut1.setStartOffset(500);
            fadeOut1.setDuration(500);

            AnimationSet animationSet1 = new AnimationSet(false);
            animationSet1.addAnimation(fadeOut1);
            bibliotecaLayout.setAnimation(animationSet1);
        }
        switch (currentOpenedShelf) {

            case SHELF_NONE: // Nada visivel, se abre abre a biblioteca
                // Only opening the library is reported to analytics; closing it is not.
                new GoogleAnalytics(this).send("LIBRARY", "ACCESS");

                currentOpenedShelf = SHELF_BIBLIOTECA;
                bottonLayout.setVisibility(View.GONE);
                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // A top margin of container height minus half the wheel height puts the wheel's
                // centre on the bottom edge. The negative bottom margin of 78.5 dp, scaled by
                // density, lets it hang past that edge.
                params.setMargins(containerLayout.getWidth() / 2
                        - roda.getWidth() / 2, containerLayout.getHeight()
                        - rodaHeight / 2, 0, (int) (-78.5 * Configuration.density));

                roda.setLayoutParams(params);
                if (Configuration.shoulPerformdAnimations) {
                    // Starts the wheel up by exactly the distance it just moved down. Example:
                    // container 900 px, rodaHeight 200, portrait rodaYpos 350, new top 800; the
                    // offset is -(900-350-100) = -450, so the wheel starts drawn at 350.
                    TranslateAnimation translate = new TranslateAnimation(0, 0,
                            -(containerLayout.getHeight() - rodaYpos() - rodaHeight / 2),
                            0);
                    translate.setDuration(500);
                    translate.setFillAfter(true);
                    translate.setFillEnabled(true);
                    translate
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    roda.startAnimation(translate);
                    translate
                            .setAnimationListener(new LibraryOpenAnimationListener(
                                    this));
                } else {
                    biblioteca.recalculateLayout();
                    repositionLayout();
                }
                break;
            case SHELF_BIBLIOTECA: // Esta aberta, fecha aqui

                currentOpenedShelf = SHELF_NONE;
                bottonLayout.setVisibility(View.VISIBLE);
                LayoutParams params2 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params2.setMargins(containerLayout.getWidth() / 2
                        - roda.getWidth() / 2, rodaYpos(), 0, 0);
                roda.setLayoutParams(params2);
                if (Configuration.shoulPerformdAnimations) {
                    // Mirror of the opening move. It starts the wheel H - rodaYpos() -
                    // rodaHeight/2 below its new spot, which is exactly where the open state had
                    // it.
                    TranslateAnimation translate = new TranslateAnimation(
                            0,
                            0,
                            containerLayout.getHeight() - rodaYpos() - rodaHeight
                                    / 2, 0);
                    translate.setDuration(500);
                    translate.setFillAfter(true);
                    translate.setFillEnabled(true);
                    translate
                            .setInterpolator(new AccelerateDecelerateInterpolator());
                    roda.startAnimation(translate);
                    translate
                            .setAnimationListener(new LibraryCloseAnimationListener(
                                    this));

                } else {
                    biblioteca.recalculateLayout();
                    repositionLayout();
                }
                break;

            case SHELF_VITRINE:
                break;

            case SHELF_ARQUIVADOS:
                break;
        }

    }

    /**
     * The wheel's showcase tab: opens the showcase panel, the store with its four shelves
     * (recommended, specials, under 9,99) over the library and archived panels, or closes it
     * again. Like the other two tabs it does nothing while another panel is open.
     */
    public void clickedRodaVitrine() {
        if (currentOpenedShelf != SHELF_NONE && currentOpenedShelf != SHELF_VITRINE) {
            return;
        }
        // open is true only from SHELF_NONE; a click from SHELF_VITRINE closes. The change is
        // immediate, with no animation and no listener.
        boolean open = currentOpenedShelf == SHELF_NONE;
        currentOpenedShelf = open ? SHELF_VITRINE : SHELF_NONE;
        findViewById(R.id.bibliotecaLayout).setVisibility(open ? View.GONE : View.VISIBLE);
        findViewById(R.id.arquivadosLayout).setVisibility(open ? View.GONE : View.VISIBLE);
        // open, the showcase takes the room the two panels leave
        View vitrineLayout = findViewById(R.id.vitrineLayout);
        ((LinearLayout.LayoutParams) vitrineLayout.getLayoutParams()).weight = open ? 1 : 0;
        // A weight change takes effect only on a new layout pass, so the layout is requested here.
        vitrineLayout.requestLayout();
        ((BaseStoreFragment) lojaFragment).setOpen(open);
        // Places the wheel for the new state. For SHELF_VITRINE its centre goes on the container's
        // top-right corner.
        repositionLayout();
    }

    /**
     * Opens a fixed best-sellers web page through an ACTION_VIEW intent in a new task.
     * onActivityResult calls it for result code 6, and for result code 7 when no panel is open.
     */
    public void clickedVitrine() {

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("http://www.bookstore.example/livros-digitais-mais-vendidos/"));
        startActivity(intent);


    }

    /**
     * Maps VOProduto items to LivroCliente for the shelf views by copying the title, synopsis and
     * numeric code. The id is the code with a prefix; for example, code 123 gives VITRINE-123. A
     * non-numeric code throws NumberFormatException, and an element that is not a VOProduto throws
     * ClassCastException.
     */
    public ArrayList convertProductToLivro(ArrayList produtos) {
        ArrayList livros = new ArrayList();

        for (int i = 0; i < produtos.size(); i++) {
            VOProduto produto = (VOProduto) produtos.get(i);
            LivroCliente livro = new LivroCliente();
            livro.setNomeExtenso(produto.titulo);
            livro.setProdutoId(Integer.parseInt(produto.codigo));
            livro.setSinopse(produto.sinopse);
            livro.setId("VITRINE-" + produto.codigo);
            livros.add(livro);

        }

        return livros;
    }

    /**
     * Removes the detail fragment and clears the field, so a second call does nothing. onKeyDown2
     * relies on that null to choose between closing the details and asking whether to exit.
     */
    @Override
    public void deleteLivroDetailsFragment() {
        if (livroDetails != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(livroDetails);
            ft.commit();
            livroDetails = null;
        }
    }

    /**
     * Clearing the field lets showUserList build a fresh chooser the next time it runs.
     */
    public void dismissUserChooser() {
        if (userChooserAlert != null) {
            userChooserAlert.dismiss();
            userChooserAlert = null;
        }
    }

    /**
     * Three outcomes, checked in order: with no connection an alert appears; for the LOCAL account
     * a dialog appears whose OK goes through CouponLoginListener; otherwise CupponActivity starts
     * with request code 0. getLoggedUser must not return null once a connection exists.
     */
    public void gotoCuppon() {
        if (!InternetChecker.getInstance().status(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Você precisa de uma conexão com a internet");
            builder.setTitle("Internet");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        } else if (DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername()
                .equals("LOCAL")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Para utilizar seu cupom, voce precisa se logar com sua conta Estante");
            builder.setTitle("Cupom");
            builder.setPositiveButton("Ok", new CouponLoginListener(this));
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            Intent intent = new Intent(this, CupponActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    public abstract void gotoHome();

    /**
     * Reverses addTutorial. It clears isShowingTutorial so the tab clicks work again, removes each
     * overlay, sets the fields to null, then invalidates and re-lays out each panel so the space
     * they used is redrawn.
     */
    public void hideTutorial() {
        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);
        LinearLayout bottonLayout = (LinearLayout) findViewById(R.id.botton);
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content);
        RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);
        RelativeLayout vitrineLayout = (RelativeLayout) findViewById(R.id.vitrineLayout);
        RelativeLayout arquivadosLayout = (RelativeLayout) findViewById(R.id.arquivadosLayout);

        isShowingTutorial = false;

        bibliotecaLayout.removeView(help01View);
        vitrineLayout.removeView(help02View);
        arquivadosLayout.removeView(help03View);

        help01View = null;
        help02View = null;
        help03View = null;

        bibliotecaLayout.invalidate();
        bibliotecaLayout.requestLayout();

        vitrineLayout.invalidate();
        vitrineLayout.requestLayout();

        arquivadosLayout.invalidate();
        arquivadosLayout.requestLayout();

    }

    /**
     * Shows a "searching files" spinner unless one already exists, then starts FileScanThread on
     * this activity. A new scan thread starts on every call, even when the spinner was already up.
     */
    public void menuOptionImport() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Procurando arquivos...");
            progressDialog.show();

        }
        Thread m = new FileScanThread(this);
        m.start();
    }

    /**
     * Dispatches on resultCode only; requestCode is not read. Each code is checked in turn: 3
     * reloads the library, 4 starts a file import, 5 opens PedidoOk for a result with request 6, 6
     * opens the web showcase, and 7 opens it only when no panel is open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 3) {
            reload(true);
        }

        if (resultCode == 4) {
            menuOptionImport();
        }

        if (resultCode == 5) {
            Intent intent = new Intent(this, PedidoOk.class);
            startActivityForResult(intent, 6);
        }

        if (resultCode == 7) {
            if (currentOpenedShelf == SHELF_NONE) {
                clickedVitrine();
            }
        }

        if (resultCode == 6) {
            clickedVitrine();
        }

    }

    /**
     * Refreshes the screen size in Configuration. rodaYpos compares width with height there to
     * choose the landscape or portrait wheel position.
     */
    @Override
    public void onConfigurationChanged(
            android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Display display = getWindowManager().getDefaultDisplay();

        Configuration.screenWidth = display.getWidth();

        Configuration.screenHeight = display.getHeight();

    }

    /**
     * The order of steps matters. The sync manager is set up for the logged account, the animation
     * switch and density are set, window features are requested before any content exists,
     * rodaHeight is scaled to pixels, screen size and launch counters are recorded, and then the
     * background jobs start. startPush registers the receiver that onDestroy unregisters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("XXXXX","ONCREATE");

        new GoogleAnalytics(Configuration.getContext()).send("HOME", "ACCESS");

        // For a real account, the crash reporter gets an MD5 of a fixed prefix plus the
        // upper-cased user name instead of the name itself. A SyncManager is built for that client
        // with its state file named sync.<clientID> in the app's files directory. For no user or
        // the local user the static field is cleared, so onPause and onResume skip syncing.
        if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null
                && !DatabaseHelper.getInstance().shelfDao.isLocalUserLogged()) {
            com.crittercism.app.Crittercism.setUsername(ParametroServiceRest
                    .md5("SALT_PLACEHOLDER" + DatabaseHelper.getInstance().shelfDao.getLoggedUser()
                            .getUsername().toUpperCase()));
            User user = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
            syncManager = new SyncManager(user.getClientID(), new BibliotecaSyncService(), new BookSyncHandler(),
                    new File(getFilesDir(), "sync." + user.getClientID()));
        } else {
            syncManager = null;
        }

        int sdkVersion = Build.VERSION.SDK_INT;

        // At API level 11 and below animations are off, so every panel toggle takes the immediate
        // recalculateLayout and repositionLayout path.
        if (sdkVersion <= 11) {
            Configuration.shoulPerformdAnimations = false;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Configuration.density = displayMetrics.density;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // rodaHeight starts at 133 and becomes pixels here. For example, density 1.5 gives (int)
        // 199.5 = 199. Every later use treats it as pixels.
        rodaHeight = (int) (rodaHeight * Configuration.density);

        Configuration.initDeviceConfiguration(this);

        handleIntent(getIntent());

        // The result of DeviceInfo.queryServer is only logged; it does not change the flow.
        if (DeviceInfo.queryServer()) {
            Log.i("DEVICE", "Service is runnning");
        } else {
            Log.i("DEVICE", "Service is NOT  runnning");
        }

        Display display = getWindowManager().getDefaultDisplay();

        Configuration.screenWidth = display.getWidth();

        Configuration.screenHeight = display.getHeight();

        // openCount is read before the increment below. So once review is false and the count is
        // over 10, from the twelfth launch on, ReviewCheckRunnable runs on its own thread at every
        // launch until review is set.
        SharedPreferences settings = getSharedPreferences("APPLICATION", Context.MODE_PRIVATE);
        int openCount = settings.getInt("openCount", 0);
        int tutorialVersion = settings.getInt("TUTORIAL_V1", 0);
        boolean review = settings.getBoolean("review", false);

        if (!review && openCount > 10) {
            Thread t = new Thread(new ReviewCheckRunnable(this));
            t.start();
        }

        SharedPreferences.Editor edit = settings.edit();

        edit.putInt("openCount", openCount + 1);

        edit.commit();

        // The update check runs only when a connection exists, on its own thread, so onCreate does
        // not wait for it.
        if (InternetChecker.getInstance().status(this)) {
            Thread thread = new Thread(new UpdateCheckRunnable(this));
            thread.start();
        }

        // Next come the download service, WS.sendKeys, the first library sync thread, the receiver
        // registrations and three store loaders. Each loader is a thread that runs in parallel
        // with the sync.
        Intent schedTask = new Intent(Configuration.getContext(),
                DownloadService.class);
        Configuration.getContext().startService(schedTask);

        WS.sendKeys();

        syncBooks();

        startPush();

        RecommendationsThread recommendationsThread = new RecommendationsThread(
                this);
        recommendationsThread.start();

        LivrosAte99Loader livrosAte99Loader = new LivrosAte99Loader(this);
        livrosAte99Loader.start();

        EspeciaisLoader especiaisLoader = new EspeciaisLoader(this);
        especiaisLoader.start();

        com.crittercism.app.Crittercism.leaveBreadcrumb("SHELF LOADED");
    }

    /**
     * Both login ids get the same inflated dialog, and any other id returns null. The buttons and
     * name field are filled in later by onPrepareDialog, which runs before every showing.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case DIALOG_LOGIN:
            case DIALOG_LOGINECOMPRA:
                final LayoutInflater factory = LayoutInflater.from(this);
                final View layout = factory
                        .inflate(R.layout.login_dialog, null);

                // Create the original alert dialog, and add our custom view to
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(layout);

                dialog = builder.create();
                break;
            default:
                break;
        }
        return dialog;
    }

    /**
     * One unregisterReceiver call removes the receiver for all six filters that startPush
     * registered with it.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(mIntentReceiver);
        super.onDestroy();
    }

    /**
     * PedidoOk bypasses the panel handling. For the others, back first closes an open archived or
     * library panel, or steps back in the open store, and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (this instanceof PedidoOk == false) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (currentOpenedShelf == SHELF_ARQUIVADOS) {
                    clickedArquivados(false);
                    return true;
                }

                if (currentOpenedShelf == SHELF_BIBLIOTECA) {
                    clickedRodaBiblioteca();
                    return true;
                }

                // The store goes back first (details, results); with nothing left it closes.
                if (currentOpenedShelf == SHELF_VITRINE) {
                    if (!((BaseStoreFragment) lojaFragment).onBackPressed()) {
                        clickedRodaVitrine();
                    }
                    return true;
                }
            }

            // Anything not consumed above, including back with no panel open, goes to onKeyDown2.
            return onKeyDown2(keyCode, event);

        }

        // PedidoOk instances skip both the panel handling and the exit prompt and get the
        // platform's default key handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back first removes an open detail fragment. Otherwise it shows a non-cancelable quit prompt
     * whose buttons use ExitConfirmListener and IgnoreClickListener. Back is always consumed here,
     * and other keys go to the platform.
     */
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            if (livroDetails != null) {
                deleteLivroDetailsFragment();
                return true;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Deseja sair do aplicativo?");
            builder.setTitle("");
            builder.setPositiveButton("Sair", new ExitConfirmListener(this));
            builder.setNegativeButton("Cancelar", new IgnoreClickListener(this));
            builder.setCancelable(false);
            AlertDialog alert = builder.create();

            alert.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * A search delivered to the running activity is forwarded to LojaBusca the same way as one
     * delivered at creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Pauses the sync manager before the superclass; onResume resumes it after the screen has been
     * refreshed.
     */
    @Override
    protected void onPause() {
        if (syncManager != null) {
            syncManager.pause();
        }
        super.onPause();
    }

    /**
     * Runs before each showing, so the user name and the button listeners always reflect the
     * currently logged user. The two cases differ only in which listener classes the buttons
     * receive. getLoggedUser must not return null here.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        switch (id) {
            case DIALOG_LOGIN:
                AlertDialog alertDialog = (AlertDialog) dialog;
                Button loginButton = (Button) alertDialog
                        .findViewById(R.id.btn_login);
                Button cancelButton = (Button) alertDialog
                        .findViewById(R.id.btn_cancel);
                TextView userNameView = (TextView) alertDialog
                        .findViewById(R.id.txt_name);
                EditText passwordField = (EditText) alertDialog
                        .findViewById(R.id.password);

                passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);

                userNameView.setText(DatabaseHelper.getInstance().shelfDao.getLoggedUser()
                        .getUsername());

                loginButton.setOnClickListener(new LoginDialogClickListener(this,
                        passwordField, userNameView, alertDialog));
                cancelButton.setOnClickListener(new LoginDialogCancelListener(
                        this, alertDialog));

                break;

            case DIALOG_LOGINECOMPRA:
                alertDialog = (AlertDialog) dialog;
                loginButton = (Button) alertDialog.findViewById(R.id.btn_login);
                cancelButton = (Button) alertDialog.findViewById(R.id.btn_cancel);
                userNameView = (TextView) alertDialog.findViewById(R.id.txt_name);
                passwordField = (EditText) alertDialog.findViewById(R.id.password);

                passwordField.onEditorAction(EditorInfo.IME_ACTION_DONE);

                userNameView.setText(DatabaseHelper.getInstance().shelfDao.getLoggedUser()
                        .getUsername());

                loginButton.setOnClickListener(new LoginCompraClickListener(this,
                        passwordField, userNameView, alertDialog));
                cancelButton.setOnClickListener(new LoginCompraCancelListener(this,
                        alertDialog));

                break;

            default:
                break;
        }
    }

    public void onReceive(Context context, Intent intent) {
        Log.i("PUSH", "RECEIVED");
    }

    /**
     * Reloads the logged user and falls back to the LOCAL user row when there is none, then
     * refreshes the screen size. If Configuration.livrosArchived is still null, a full sync thread
     * starts; otherwise only the handler reload is posted. After that, the library screen updates,
     * the version adjustments run (which may start reactivation), and the sync manager resumes.
     * super.onResume runs last.
     */
    @Override
    public void onResume() {

        if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null) {
            Log.i("RESUME", DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername());
        }

        Configuration.isPageOpen = false;

        DatabaseHelper.getInstance().shelfDao.loadLoggedUser();

        // The fallback stores whatever findByUsername("LOCAL") returns. The code below,
        // makeNewVersionAdjustmentsIfNeeded included, expects that LOCAL row to exist.
        if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() == null) {
            Log.i("ERROR", "BAD USER 5");
            DatabaseHelper.getInstance().shelfDao.setLoggedUser(DatabaseHelper.getInstance().shelfDao
                    .findByUsername("LOCAL"));
        }

        Display display = getWindowManager().getDefaultDisplay();

        Configuration.screenWidth = display.getWidth();

        Configuration.screenHeight = display.getHeight();

        if (Configuration.livrosArchived == null) {
            syncBooks();
        } else {
            reloadDatabase();
        }

        updateLibraryScreen();

        makeNewVersionAdjustmentsIfNeeded();

        if (syncManager != null) {
            syncManager.resume();
        }

        super.onResume();

    }

    @Override
    protected void onStart() {
        System.currentTimeMillis();

        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void openGrupo(String group, String name) {
        ShelfTools.openShelf(this, group, name);
    }

    /**
     * With no spinner up, a connection is required: offline it shows an alert and returns without
     * syncing, and online it shows the spinner and logs an analytics event. With a spinner already
     * up it skips both and only starts syncBooks.
     */
    protected void reload(boolean b) {
        if (progressDialog == null) {
            if (!InternetChecker.getInstance().status(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Shelf.this);
                builder.setMessage("Você precisa de uma conexão com a internet");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }

            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Carregando lista de livros....");
            progressDialog.show();

            new GoogleAnalytics(this).send("ACCOUNT", "SYNC");
        }

        syncBooks();
    }

    /**
     * Reads the visible groups into Configuration.livrosArchived and computes their hash, then
     * pushes them into the archived panel only when that hash changed. When hashArchived is still
     * null, equals returns false, so the first call with a panel present always refreshes it.
     */
    public void reloadArquivados() {
        Configuration.livrosArchived = (ArrayList) DatabaseHelper.getInstance().bookDao
                .getVisibleGroups(DatabaseHelper.getInstance().shelfDao.getLoggedUser());
        Log.i("RELOAD_CLOUD",
                "Username ["
                        + DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername()
                        + "] "
                        + ((Configuration.livrosArchived != null) ? Configuration.livrosArchived
                        .size() : "0") + " livros");

        Configuration.archivedHash = DatabaseHelper.getInstance().bookDao
                .computeHash((List) Configuration.livrosArchived);

        if (arquivados != null) {
            if (!Configuration.archivedHash.equals(hashArchived)) {
                arquivados.shelfItems = Configuration.livrosArchived;
                arquivados.refresh();

                hashArchived = Configuration.archivedHash;
            }
        }

    }

    /**
     * Same pattern for groups with books. A null hashLibrary forces the first refresh.
     * Configuration is updated even when the panel is null, so the lists are current whenever the
     * panel is attached later.
     */
    public void reloadBiblioteca() {
        Configuration.livrosLibrary = (ArrayList) DatabaseHelper.getInstance().bookDao
                .getGroupsWithBooks(DatabaseHelper.getInstance().shelfDao.getLoggedUser());
        Configuration.libraryHash = DatabaseHelper.getInstance().bookDao
                .computeHash((List) Configuration.livrosLibrary);

        if (biblioteca != null) {
            if (hashLibrary == null || !Configuration.libraryHash.equals(hashLibrary)) {
                biblioteca.shelfItems = Configuration.livrosLibrary;
                biblioteca.refresh();

                hashLibrary = Configuration.libraryHash;
            }
        }

    }

    /**
     * Posts message 0, the same message the sync thread sends after syncing. It only queues the
     * message, so the sync thread can call it as well as the UI.
     */
    public void reloadDatabase() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Replaces the history with a new, empty list. Code still holding the old list keeps its
     * contents.
     */
    public void removeAllFragmentHistory() {
        fragmentArray = new ArrayList();
    }

    /**
     * Replaces the history with a new list holding only the given fragment.
     */
    public void removeAllFragmentHistoryExcept(Fragment fragment) {
        fragmentArray = new ArrayList();
        fragmentArray.add(fragment);

    }

    /**
     * Deletes every non-local user and broadcasts REFRESH_LIBRARY, RELOAD_LIBRARY and GOTO_HOME in
     * that order from one Intent whose action is changed between sends. It then records
     * usersRemoved in the given preferences.
     */
    void removeUser(final User user, final SharedPreferences preferences) {

        DatabaseHelper.getInstance().shelfDao.deleteNonLocalUsers();

        Intent intent = new Intent();
        intent.setAction("REFRESH_LIBRARY");
        sendBroadcast(intent);

        intent.setAction("RELOAD_LIBRARY");
        sendBroadcast(intent);

        intent.setAction("GOTO_HOME");
        sendBroadcast(intent);

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("usersRemoved", true);
        edit.commit();

    }

    /**
     * Places the wheel for the current state and is the only method that creates it. Library:
     * centre on the bottom edge. Showcase: centre on the top-right corner. Archived: centre on the
     * top-left corner. None: x is half the container width minus 73.5 dp, and y is rodaYpos(); for
     * example, width 720 at density 2 gives 360 - 147 = 213.
     */
    public void repositionLayout() {
        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);
        LinearLayout bottonLayout = (LinearLayout) findViewById(R.id.botton);
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content);
        RelativeLayout bibliotecaLayout = (RelativeLayout) findViewById(R.id.bibliotecaLayout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Computed before the wheel exists, which is fine because rodaYpos reads only the
        // container and rodaHeight.
        int rodaY = rodaYpos();

        // The other branches read roda.getWidth(), which is 0 until the wheel's first layout. The
        // default branch uses a fixed 73.5 dp so it places the wheel correctly even before that.
        if (roda == null) {
            roda = new NavigationBar(this);
            roda.shelf = this;
            contentLayout.addView(roda);
        }

        if (currentOpenedShelf == SHELF_BIBLIOTECA) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(containerLayout.getWidth() / 2 - roda.getWidth()
                    / 2, containerLayout.getHeight() - rodaHeight / 2, 0, (int) (-124.0 * Configuration.density));
            roda.setLayoutParams(params);
        } else if (currentOpenedShelf == SHELF_VITRINE) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(containerLayout.getWidth() - roda.getWidth() / 2,
                    -(rodaHeight / 2), -(roda.getWidth() / 2), 0);
            roda.setLayoutParams(params);
        } else if (currentOpenedShelf == SHELF_ARQUIVADOS) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(-(roda.getWidth() / 2), -(rodaHeight / 2), 0, 0);
            roda.setLayoutParams(params);
        } else {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(containerLayout.getWidth() / 2
                    - (int) (73.5 * displayMetrics.density), rodaY, 0, 0);
            roda.setLayoutParams(params);
        }
    }

    /**
     * Moves a user's backed-up Documents and .adept directories from Backup/<clientID> into the
     * app's data directory. mkdirs makes sure the backup folder exists first. renameTo returns
     * false instead of throwing when a move does not happen. A null user does nothing.
     */
    public void restoreUserFiles(User user) {
        if (user != null) {
            File dir = new File(
                    "/data/data/br.com.evridor.ereader.andr/Backup/"
                            + user.getClientID());
            dir.mkdirs();
            File fileDocuments = new File(
                    "/data/data/br.com.evridor.ereader.andr/Backup/"
                            + user.getClientID() + "/Documents");
            File fileAdept = new File(
                    "/data/data/br.com.evridor.ereader.andr/Backup/"
                            + user.getClientID() + "/.adept");

            fileDocuments
                    .renameTo(new File(
                            "/data/data/br.com.evridor.ereader.andr/Documents"));
            fileAdept.renameTo(new File(
                    "/data/data/br.com.evridor.ereader.andr/.adept"));
        }
    }

    /**
     * Returns the top margin that puts the wheel's centre one third of the container height above
     * the bottom in landscape, or at the middle in portrait. Example: container 900 px and
     * rodaHeight 200 give 900-450-100 = 350 in portrait and 900-300-100 = 500 in landscape.
     * Orientation is judged from the Configuration screen size, not from the container.
     */
    public int rodaYpos() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        AbsoluteLayout mainLayout = (AbsoluteLayout) findViewById(R.id.main);

        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);

        int rodaY = 0;

        // Em paisagem a roda fica a 2/3 da altura, em retrato no meio
        if (Configuration.screenWidth > Configuration.screenHeight) {
            rodaY = containerLayout.getHeight()
                    - containerLayout.getHeight() / 3 - rodaHeight / 2;
        } else {
            rodaY = containerLayout.getHeight()
                    - containerLayout.getHeight() / 2 - rodaHeight / 2;
        }

        return rodaY;
    }

    /**
     * Runs on a thread started by syncBooks. With no connection it only posts the reload. Online,
     * it adds sample books once per user, syncs the library, posts the reload, and then walks the
     * user's books. Any exception is printed and ends the pass, so one failure skips every step
     * after it.
     */
    @Override
    public void run() {
        if (threadType == 0) {

            if (InternetChecker.getInstance().status(this)) {
                try {

                    // samplesAdded moves from 0 to 1 after the first sample fetch, so later syncs
                    // skip it. A null logged user throws here, is caught below, and skips the
                    // whole online pass.
                    if (DatabaseHelper.getInstance().shelfDao.getLoggedUser()
                            .getSamplesAdded() == 0) {
                        WS.getSamplesXML(this);
                        DatabaseHelper.getInstance().shelfDao
                                .setSamplesAdded2(DatabaseHelper.getInstance().shelfDao
                                        .getLoggedUser().getUsername(), 1);
                    }

                    DatabaseHelper.getInstance().bookDao.syncLibrary();
                    // The shelves are refreshed right after syncLibrary. The file touching and
                    // sample downloads below happen after that refresh.
                    handler.sendEmptyMessage(0);


                    List<LivroCliente> lista = DatabaseHelper.getInstance().bookDao
                            .getBooks(DatabaseHelper.getInstance().shelfDao.getLoggedUser());

                    Log.i("SYNC", "Username ["
                            + DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername()
                            + "] " + ((lista != null) ? lista.size() : "0")
                            + " livros");
                    if (lista != null) {
                        for (int i = 0; i < lista.size(); i++) {
                            LivroCliente livro = lista.get(i);

                            // Downloaded books that do not start with LOCAL get the modification
                            // time of their conf XML set to now. setLastModified returns false
                            // without throwing when that file is missing.
                            if (livro.getDownloaded() == 1
                                    && !livro.getId().startsWith("LOCAL")) {
                                String fileID = livro.getId();
                                // Samples share the conf file of the full book; for example, both
                                // SAMPLE-123 and 123 touch conf/1.0/123.xml.
                                if (fileID.startsWith("SAMPLE-")) {
                                    fileID = fileID.substring("SAMPLE-".length());
                                }
                                File file = new File(
                                        "/data/data/br.com.evridor.ereader.andr/conf/1.0/"
                                                + fileID + ".xml");
                                file.setLastModified(System.currentTimeMillis());
                            }

                            // Undownloaded books are queued only when they are samples;
                            // undownloaded full books are left for the user to open.
                            if (livro.getDownloaded() == 0
                                    && !livro.getId().startsWith("LOCAL")) {
                                if (livro.getId().startsWith("SAMPLE-")) {
                                    ShelfTools.downloadBook(this, livro);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                handler.sendEmptyMessage(0);
            }
        }

    }

    @Override
    public void setSelectedSubtab(int subtab) {
        selectedSubtab = subtab;
    }

    /**
     * Keeps only the scanned files whose name the book DAO does not already know, then shows
     * either a "no new books" alert or a multi-choice list. The same checked array goes to the
     * dialog and to BookImportClickListener, and the dialog writes each tick into it, so the
     * listener sees the user's choices.
     */
    public void showFileScanList() {
        ArrayList<File> fileList = new ArrayList<File>();

        for (int i = 0; i < filesScanArray.size(); i++) {
            // Matching is by file name only, so a file whose name is already known is dropped even
            // if it sits in another folder.
            if (!DatabaseHelper.getInstance().bookDao.hasFilename(filesScanArray.get(i)
                    .getName())) {
                fileList.add(filesScanArray.get(i));
            }
        }

        String[] fileNameList = new String[fileList.size()];

        for (int i = 0; i < fileList.size(); i++) {
            fileNameList[i] = fileList.get(i).getName();
        }

        boolean[] checked = new boolean[fileList.size()];

        if (fileList.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    Shelf.this);
            builder.setMessage("Não foi encontrado nenhum novo livro (PDF/EPUB) em seu cartão de memória");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    Shelf.this);
            builder.setTitle("Selecione os livros");
            builder.setNegativeButton("Fechar", new IgnoreClickListener2(this));
            builder.setPositiveButton("Adicionar",
                    new BookImportClickListener(this, checked, fileList));
            builder.setMultiChoiceItems(fileNameList, checked,
                    new IgnoreMultiChoiceListener(this));
            AlertDialog multiple = builder.create();
            multiple.setOnDismissListener(new IgnoreDismissListener(this));
            multiple.show();
        }

    }

    /**
     * Two-button prompt. ReviewMarketListener and ReviewLaterListener decide what happens after
     * the user's choice.
     */
    public void showReview() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Gostaria de deixar o seu review agora que já conhece o Estante Digital Reader?")
                .setPositiveButton("Review", new ReviewMarketListener(this))
                .setNegativeButton("Fechar", new ReviewLaterListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Does nothing while a chooser exists. With no users it opens Login for a result with request
     * 1 and the ignoreCheck extra. Otherwise each row reads "first name - username", the logged
     * user's row is preselected, and showExit decides both whether there is a close button and
     * whether the dialog can be cancelled.
     */
    public void showUserList(boolean showExit) {

        if (userChooserAlert == null) {

            List users = DatabaseHelper.getInstance().shelfDao.listUsers();

            if (users.size() == 0 || users == null) {
                Intent i = new Intent(this, Login.class);
                i.putExtra("ignoreCheck", "true");
                Configuration.loginOpened = true;
                startActivityForResult(i, 1);
                return;
            }

            String[] userList = new String[users.size()];

            // Stays -1, which selects no row, when the logged user is null or is not in the list.
            int selectIndex = -1;

            for (int i = 0; i < users.size(); i++) {
                userList[i] = ((User) users.get(i)).getFirstName() + " - "
                        + ((User) users.get(i)).getUsername();

                if (DatabaseHelper.getInstance().shelfDao.getLoggedUser() != null
                        && ((User) users.get(i)).getUsername().equals(
                        DatabaseHelper.getInstance().shelfDao.getLoggedUser()
                                .getUsername())) {
                    selectIndex = i;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Selecione o usuario");
            builder.setPositiveButton("Adicionar outro usuario",
                    new LoginRedirectListener(this));

            if (showExit) {
                builder.setNegativeButton("Fechar",
                        new UserChooserCancelListener(this));
            }
            builder.setSingleChoiceItems(userList, selectIndex,
                    new UserSelectListener(this, users));
            // Kept in the field so repeated calls do nothing until dismissUserChooser or the
            // dismiss listener clears it.
            userChooserAlert = builder.create();
            userChooserAlert.setCancelable(showExit);
            userChooserAlert
                    .setOnDismissListener(new UserChooserDismissListener(this));
            userChooserAlert.show();

        }

    }

    /**
     * Registers mIntentReceiver once per action, six filters in all. What each action does is
     * decided by ShelfActionReceiver. onDestroy's single unregister pairs with these calls.
     */
    public void startPush() {
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction("RELOAD_LIBRARY");
        registerReceiver(this.mIntentReceiver, localFilter);

        IntentFilter localFilter2 = new IntentFilter();
        localFilter2.addAction("GOTO_HOME");
        registerReceiver(this.mIntentReceiver, localFilter2);

        IntentFilter localFilter3 = new IntentFilter();
        localFilter3.addAction("RELOAD_LIBRARY_WITH_ALERT");
        registerReceiver(this.mIntentReceiver, localFilter3);

        IntentFilter localFilter4 = new IntentFilter();
        localFilter4.addAction("REFRESH_LIBRARY");
        registerReceiver(this.mIntentReceiver, localFilter4);

        IntentFilter localFilter5 = new IntentFilter();
        localFilter5.addAction("RELOAD_VITRINE");
        registerReceiver(this.mIntentReceiver, localFilter5);

        IntentFilter localFilter6 = new IntentFilter();
        localFilter6.addAction("SHOW_DETAILS");
        registerReceiver(this.mIntentReceiver, localFilter6);

    }

    public void startWS() {
        if (DatabaseHelper.getInstance().shelfDao.getLoggedUser().getUsername()
                .equals("LOCAL")) {

        }
    }

    /**
     * Each call starts a new thread on run() with threadType 0, so syncs started from onCreate,
     * onResume and reload can overlap.
     */
    public void syncBooks() {
        threadType = 0;
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Created once by reactivate and reused while the field is non-null.
     */
    ProgressDialog reactivationProgressDialog;

    AlertDialog userChooserAlert;
    int cellWidth, spacing, iconSize, itemPerRow, screenWidth;

    /**
     * A ShelfHandler built in the constructor. Message 0 comes from run and from reloadDatabase.
     */
    Handler handler;

    int spacingPercent = 10; // Porcentagem da borda
    int borderSize = 20;

    /**
     * Null until one of the removeAllFragmentHistory methods assigns it.
     */
    ArrayList fragmentArray;

    String error_string = null;

    /**
     * Only ACTION_SEARCH intents do anything; the query is passed on to LojaBusca under the same
     * SearchManager.QUERY key.
     */
    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

            Intent newIntent = new Intent(this, LojaBusca.class);

            newIntent.putExtra(SearchManager.QUERY, query);

            startActivity(newIntent);
        }
    }

    /**
     * First deletes every non-LOCAL user other than the logged one, so at most one real account
     * remains. The LOCAL user stops there. For a real account, a missing userID or a
     * userReactivated of false triggers reactivation, which needs a connection. Returns true only
     * when reactivation was started. currentUser must not be null, which onResume's fallback is
     * there to ensure.
     */
    private boolean makeNewVersionAdjustmentsIfNeeded() {
        User currentUser = DatabaseHelper.getInstance().shelfDao.getLoggedUser();
        List<User> users = DatabaseHelper.getInstance().shelfDao
                .listUsers();

        boolean userReactivationMade = false;

        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);

            if (!user.getUsername().equals("LOCAL")) {
                if (!currentUser.getUsername().equals(user.getUsername())) {
                    Log.d("SHELF",
                            "NewVersionAdjustments | Removendo usuario NAO ativo ["
                                    + user.getUsername() + "]");
                    DatabaseHelper.getInstance().shelfDao.deleteUser(user);
                }
            }
        }

        if (currentUser.getUsername().equals("LOCAL")) {
            return false;
        }

        // Uses a preferences file named after the user, opened with mode 0, which is MODE_PRIVATE.
        SharedPreferences userPreferences = Configuration.getContext()
                .getSharedPreferences(currentUser.getUsername(), 0);

        String userID = userPreferences.getString("userID", null);
        Boolean userReactived = userPreferences.getBoolean("userReactivated",
                false);

        Log.d("SHELF", "NewVersionAdjustments | AppVersion["
                + Configuration.versionName + "] / userReactivated["
                + userReactived + "] userID[" + userID + "]");

        if (userID == null || !userReactived) {
            Log.d("SHELF",
                    "NewVersionAdjustments | Realizando REATIVACAO para o usuario ["
                            + currentUser.getUsername() + "]");
            if (!InternetChecker.getInstance().status(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Você precisa de uma conexão com a internet para finalizar a atualização do Estante Reader");
                builder.setTitle("Internet");
                builder.setPositiveButton("OK", null);
                // Offline, reactivation cannot run, and dismissing the alert hands control to
                // ExitOnDismissListener.
                builder.setOnDismissListener(new ExitOnDismissListener(this));
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
            } else {

                // Called from onResume on the UI thread, runOnUiThread runs the runnable straight
                // away, before reactivate shows its own spinner.
                runOnUiThread(new ReactivationProgressRunnable(this));

                reactivate();

                userReactivationMade = true;

            }
        } else {
            Log.i("SHELF",
                    "NewVersionAdjustments | Usuario ["
                            + currentUser.getUsername() + "] "
                            + "atualizado, nao necessita de uma nova ativacao...");
        }

        return userReactivationMade;
    }

    /**
     * Shows a non-cancelable "reactivating" spinner the first time it is called, then starts
     * AdobeActivateRunnable on a new thread on every call.
     */
    private void reactivate() {
        if (reactivationProgressDialog == null) {
            reactivationProgressDialog = new ProgressDialog(this);
            reactivationProgressDialog
                    .setProgressStyle(ProgressDialog.STYLE_SPINNER);
            reactivationProgressDialog.setMessage("Reativando....");
            reactivationProgressDialog.setCancelable(false);
            reactivationProgressDialog.setCanceledOnTouchOutside(false);
            reactivationProgressDialog.show();
        }

        Thread adobeTask = new Thread(new AdobeActivateRunnable(this));
        adobeTask.start();

    }

    /**
     * While true, clickedArquivados and clickedRodaBiblioteca return at once.
     */
    boolean isShowingTutorial = false;

    public boolean ignoreUpdate = false;

    long vitrineLastChanged = 0;

    /**
     * In dp until onCreate multiplies it by the display density.
     */
    int rodaHeight = 133;

    /**
     * Selects the job in run(); only 0 is handled.
     */
    int threadType = 0;

    public int selectedSubtab = 1;

    @Override
    public int getSelectedSubtab() {
        return selectedSubtab;
    }

    /**
     * Starts at 2, the ShelfModeGrid value.
     */
    int listMode = 2;

    public final int ShelfModeList = 1;
    public final int ShelfModeGrid = 2;

    /**
     * The receiver and handler are built in the constructor, before onCreate, so startPush,
     * reloadDatabase and the sync thread always find them set.
     */
    public Shelf() {
        mIntentReceiver = new ShelfActionReceiver(this);
        handler = new ShelfHandler(this);
    }

    private BroadcastReceiver mIntentReceiver;

}
