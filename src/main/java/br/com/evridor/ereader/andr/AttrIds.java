/*
 * Holds plain integer constants and nine arrays of theme attribute ids taken from R.attr, with no
 * behaviour of its own. The ATTR_INDEX constants come in blocks, and each block starts again from
 * zero, so the same value appears under many names. A value alone therefore never tells which
 * constant was meant; only the name does.
 */
package br.com.evridor.ereader.andr;

/**
 * The class is final and has only static members, so nothing here is computed at run time except
 * filling the arrays with R.attr ids when the class is initialised.
 */
public final class AttrIds {
	
	/**
	 * The first block runs 0x00 through 0x03, which gives four consecutive values.
	 */
	static public final int ATTR_INDEX_23 = 0x00;
	static public final int ATTR_INDEX_24 = 0x01;
	static public final int ATTR_INDEX_25 = 0x02;
	static public final int ATTR_INDEX_26 = 0x03;
	
	/**
	 * This pair reverses the usual order, with the lower name getting 0x01 and the higher one
	 * 0x00.
	 */
	static public final int ATTR_INDEX_27 = 0x01;
	static public final int ATTR_INDEX_28 = 0x00;
	
	/**
	 * These three constants run 0x00 through 0x02.
	 */
	static public final int ATTR_INDEX_29 = 0x00;
	static public final int ATTR_INDEX_30 = 0x01;
	static public final int ATTR_INDEX_31 = 0x02;
	
	/**
	 * This block is not in name order. ATTR_INDEX_32 to 36 take 0x01 to 0x05, ATTR_INDEX_37 takes
	 * 0x00, and the rest continue from 0x06, so the block covers the fourteen distinct values 0x00
	 * to 0x0d.
	 */
	static public final int ATTR_INDEX_32 = 0x01;
	static public final int ATTR_INDEX_33 = 0x02;
	static public final int ATTR_INDEX_34 = 0x03;
	static public final int ATTR_INDEX_35 = 0x04;
	static public final int ATTR_INDEX_36 = 0x05;
	static public final int ATTR_INDEX_37 = 0x00;
	static public final int ATTR_INDEX_38 = 0x06;
	static public final int ATTR_INDEX_39 = 0x07;
	static public final int ATTR_INDEX_40 = 0x08;
	static public final int ATTR_INDEX_41 = 0x09;
	static public final int ATTR_INDEX_42 = 0x0a;
	static public final int ATTR_INDEX_43 = 0x0b;
	static public final int ATTR_INDEX_44 = 0x0c;
	static public final int ATTR_INDEX_45 = 0x0d;
	
	/**
	 * These four constants cover 0x00 to 0x03 in a shuffled order, with ATTR_INDEX_49 as the zero.
	 */
	static public final int ATTR_INDEX_46 = 0x01;
	static public final int ATTR_INDEX_47 = 0x03;
	static public final int ATTR_INDEX_48 = 0x02;
	static public final int ATTR_INDEX_49 = 0x00;
	
	/**
	 * This block is shuffled and skips 0x04. ATTR_INDEX_10 below is the constant that holds 0x04,
	 * so together they cover 0x00 to 0x0a.
	 */
	static public final int ATTR_INDEX_01 = 0x00;
	static public final int ATTR_INDEX_02 = 0x02;
	static public final int ATTR_INDEX_03 = 0x01;
	static public final int ATTR_INDEX_04 = 0x06;
	static public final int ATTR_INDEX_05 = 0x08;
	static public final int ATTR_INDEX_06 = 0x07;
	static public final int ATTR_INDEX_07 = 0x05;
	static public final int ATTR_INDEX_08 = 0x0a;
	static public final int ATTR_INDEX_09 = 0x09;
	static public final int ATTR_INDEX_50 = 0x03;
	
	/**
	 * These five constants are shuffled and skip 0x04. The highest value here is 0x05, given to
	 * ATTR_INDEX_21.
	 */
	static public final int ATTR_INDEX_19 = 0x00;
	static public final int ATTR_INDEX_20 = 0x02;
	static public final int ATTR_INDEX_18 = 0x01;
	static public final int ATTR_INDEX_21 = 0x05;
	static public final int ATTR_INDEX_22 = 0x03;
	
	static public final int ATTR_INDEX_10 = 0x04;
	
	/**
	 * ATTR_INDEX_11 and ATTR_INDEX_12 share 0x00, and the block skips 0x05. Its seven constants
	 * therefore carry only six distinct values.
	 */
	static public final int ATTR_INDEX_11 = 0x00;
	static public final int ATTR_INDEX_12 = 0x00;
	static public final int ATTR_INDEX_13 = 0x01;
	static public final int ATTR_INDEX_14 = 0x02;
	static public final int ATTR_INDEX_15 = 0x03;
	static public final int ATTR_INDEX_16 = 0x06;
	static public final int ATTR_INDEX_17 = 0x04;
	
    /**
     * Each array is only a final reference. Its elements can still be overwritten by any caller,
     * and every other reader would then see the change.
     */
    static public final int[] ATTR_GROUP_01 = {
    	R.attr.roda_navigation_previous_color,
    	R.attr.roda_navigation_text_color,
    	R.attr.roda_navigation_show_next_color
    };
    
    /**
     * At fourteen entries this is the largest group, and its ids are not listed in the order their
     * names suggest.
     */
    static public final int[] ATTR_GROUP_02 = {
    	R.attr.roda_text_show_color,
    	R.attr.roda_text_hide_color,
    	R.attr.roda_column_eight,
    	R.attr.roda_column_eleven,
    	R.attr.roda_column_sixteen,
    	R.attr.roda_column_fourteen,
    	R.attr.roda_column_fifth,
    	R.attr.roda_column_seventh,
    	R.attr.roda_icon_navigation_next,
    	R.attr.roda_column_third,
    	R.attr.roda_icon_navigation_shelf,
    	R.attr.roda_column_first,
    	R.attr.roda_column_thirteen,
    	R.attr.roda_column_ten
    };
    
    static public final int[] ATTR_GROUP_03 = {
    	R.attr.bubble_font_chouse_color,
    	R.attr.bubble_select_color,
    	R.attr.bubble_close_color,
    	R.attr.bubble_background_color
    };
    
    /**
     * This group has eleven entries. backgroundColor is the only one without the roda_ prefix.
     */
    static public final int[] ATTR_GROUP_04 = {
    	R.attr.roda_bar_buy_color,
    	R.attr.roda_icon_navigation_options,
    	R.attr.roda_text_delete_color,
    	R.attr.backgroundColor,
    	R.attr.roda_icon_returned,
    	R.attr.roda_icon_delete,
    	R.attr.roda_icon_navigation_book,
    	R.attr.roda_text_dialog_header_winner,
    	R.attr.roda_text_dialog_header_look_up,
    	R.attr.roda_text_dialog_header_color,
    	R.attr.roda_column_second
    };
    
    /**
     * This group holds a single attribute id.
     */
    static public final int[] ATTR_GROUP_05 = {
    	R.attr.menu_title_color
    };
    
    static public final int[] ATTR_GROUP_06 = {
    	R.attr.menu_icon_refresh,
    	R.attr.menu_text_color,
    	R.attr.menu_icon_settings,
    	R.attr.menu_icon_logo
    };
    
    static public final int[] ATTR_GROUP_07 = {
    	R.attr.content_text_cancel_color,
    	R.attr.content_text_page_introduction_color,
    	R.attr.content_text_title_color,
    	R.attr.content_confirmation_text_title_color,
    	R.attr.content_icon_navigate_previous,
    	R.attr.content_text_link_color,
    	R.attr.content_icon_navigate_next
    };
    
    static public final int[] ATTR_GROUP_08 = {
    	R.attr.menu_about_title_color,
    	R.attr.menu_about_topic_title_color,
    	R.attr.menu_about_text_version,
    	R.attr.menu_about_retraction
    };
    
    /**
     * At two entries this is the smallest group after ATTR_GROUP_05.
     */
    static public final int[] ATTR_GROUP_09 = {
    	R.attr.menu_color,
    	R.attr.menu_logo_color
    };
}
