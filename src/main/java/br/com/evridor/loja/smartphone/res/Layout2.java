package br.com.evridor.loja.smartphone.res;

import br.com.evridor.ereader.andr.R;

// Layouts of the banner, the basket screens and the product tile.
public final class Layout2 {
	public static final int bannerLayout = R.layout.banner_layout;
	public static final int basketLayout = R.layout.basket_layout;
	public static final int basketWebLayout = R.layout.basket_web_layout;
	public static final int productItemLayout = R.layout.product_item_layout;
}
