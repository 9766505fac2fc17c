/*
 * List adapter with a fixed ten rows, each a transparent LinearLayout that holds one centered
 * number.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PaginaPageAdapter extends BaseAdapter {

    final Pagina page;

    public PaginaPageAdapter(Pagina page, Context context) {
        this.context = context;
        this.page = page;
    }

    /**
     * Always ten rows; the item and its id are both just the position.
     */
    public int getCount() {
        return 10;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    // Create a layout with a numbered TextView for each item
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cleared of its old children, so each call adds exactly one TextView.
        LinearLayout linearLayout;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            linearLayout = new LinearLayout(context);
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            linearLayout = (LinearLayout) convertView;
            linearLayout.removeAllViews();
        }
        TextView textView = new TextView(context);
        // Addition runs before the string concat, so position 0 shows "5" and position 9 shows
        // "14".
        textView.setText(position + 5 + "");
        textView.setTextSize(26F);
        textView.setGravity(Gravity.CENTER);

        linearLayout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    Context context;
}
