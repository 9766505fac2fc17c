package br.com.evridor.loja.smartphone.res;

import br.com.evridor.ereader.andr.R;

// Layouts of the store fragments.
public final class Layout {
	public static final int homeLayout = R.layout.home_layout;
	public static final int homeHeaderLayout = R.layout.home_header_layout;
	public static final int categoryHeaderLayout = R.layout.category_header_layout;
	public static final int categoryFooterLayout = R.layout.category_footer_layout;
	public static final int productListLayout = R.layout.product_list_fragment;
	public static final int productDetailsLayout = R.layout.product_details_fragment;
	public static final int productDescriptionLayout = R.layout.product_description_fragment;
	public static final int search = R.layout.search;

	// Layouts of the banner, the basket screens and the product tile.
	public static final int bannerLayout = R.layout.banner_layout;
	public static final int basketLayout = R.layout.basket_layout;
	public static final int basketWebLayout = R.layout.basket_web_layout;
	public static final int productItemLayout = R.layout.product_item_layout;
}
