/*
 * Help screen that shows one FAQ page at a time in a WebView, with four buttons that offer the
 * other FAQ topics. onCreate builds the five topics, labels the buttons, then shows the topic on
 * the first button. A button click finds the topic whose label matches the button's text, loads
 * its URL, sets the header title and relabels the buttons. Because of this, button labels are the
 * only link between a button and its topic, so a topic's label must match exactly.
 */
package br.com.evridor.ereader.andr;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.evridor.ereader.andr.helper.Configuration;
import br.com.beldelix.ActivityBase;

import java.util.ArrayList;
import java.util.List;

public class Ajuda extends ActivityBase {

	// Elements
	WebView webView;
	ProgressBar progressBar;
	TextView headerTextView;
	LinearLayout linearLayout;

	// Model
	List<AjudaItem> helpItems;

	// View

	Button faqButtons[];

	@Override
	protected void onDestroy() {
		super.onDestroy();
		com.analytics.events.Analytics.endSession(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		Configuration.startFlurry(this);
	}

	/**
	 * Keeps the button it was made for, but onClick uses the clicked view instead.
	 */
	class HelpButtonClickListener implements View.OnClickListener {

		Button button;

		public HelpButtonClickListener(Button button) {
			super();
			this.button = button;
		}

		public void onClick(View view) {
			showFaq((Button) view);
		}

	}

	class HelpWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return false;
		}

	}

	/**
	 * Linear search by label; returns the first match, or null when no topic has that label.
	 */
	private AjudaItem findItem(String text) {
		for (AjudaItem item : helpItems) {
			if (text.equals(item.getText())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * An unknown label changes nothing: buttons, page and header keep their current state.
	 */
	void showFaq(Button button) {
		AjudaItem item = findItem(button.getText().toString());
		if (item != null) {
			updateButtons(item);
			webView.loadUrl(item.getUrl());
			headerTextView.setText(item.getTitle());
		}
	}

	/**
	 * Writes topic labels onto the buttons in list order, skipping ignoredItem, and stops when the
	 * buttons run out. For example, while topic 3 is shown the buttons read topics 1, 2, 4 and 5.
	 * A null argument is replaced by a placeholder item from this activity, which is compared
	 * instead.
	 */
	private void updateButtons(AjudaItem ignoredItem) {
		if (ignoredItem == null) {
			ignoredItem = new AjudaItem(this);
		}
		int count = 0;
		for (int i = 0; i < helpItems.size(); i++) {
			AjudaItem item = helpItems.get(i);
			if (ignoredItem.equals(item)) {
				continue;
			}
			if (count < faqButtons.length) {
				faqButtons[count++].setText(item.getText());
			} else {
				break;
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this, R.layout.ajuda);

		headerTextView = (TextView) findViewById(R.id.headerName);

		progressBar = (ProgressBar) findViewById(R.id.pbLoad);

		webView = (WebView) findViewById(R.id.ajudaWebView);

		faqButtons = new Button[] {
				(Button) findViewById(R.id.btn1),
				(Button) findViewById(R.id.btn2),
				(Button) findViewById(R.id.btn3),
				(Button) findViewById(R.id.btn4) };

		// Configurando webview
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// setLayerType exists only from API 11 (Honeycomb), so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		webView.setWebViewClient(new HelpWebViewClient());

		helpItems = buildItems();

		for (Button link : faqButtons) {
			link.setOnClickListener(new HelpButtonClickListener(link));
		}

		// Must run before the next call, since showFaq finds its topic by the label now written on
		// the first button.
		updateButtons(null);

		// Set default FAQ
		showFaq(faqButtons[0]);

		webView.setWebChromeClient(new ProgressChromeClient(this));

		webView.setWebViewClient(new ErrorPageWebViewClient(this));

	}

	/**
	 * Each topic pairs a page URL with two strings, a button label and a header title.
	 */
	public List<AjudaItem> buildItems() {
		List<AjudaItem> items = new ArrayList<AjudaItem>();
		items.add(new AjudaItem(
				this,
				"http://ereader.example/help/2.0/ipad_ajuda_faq_1.html",
				"Dúvidas Gerais", "1. Dúvidas Gerais"));
		items.add(new AjudaItem(
				this,
				"http://ereader.example/help/2.0/ipad_ajuda_faq_2.html",
				"O que é?", "2. O que é?"));
		items.add(new AjudaItem(
				this,
				"http://ereader.example/help/2.0/ipad_ajuda_faq_3.html",
				"Onde comprar", "3. Onde comprar"));
		items.add(new AjudaItem(
				this,
				"http://ereader.example/help/2.0/ipad_ajuda_faq_4.html",
				"Como ler?", "4. Como ler?"));
		items.add(new AjudaItem(
				this,
				"http://ereader.example/help/2.0/ipad_ajuda_faq_5.html",
				"Outros", "5. Outros"));
		return items;
	}

}
