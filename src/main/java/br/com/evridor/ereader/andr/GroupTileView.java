/*
 * A grid cell for a group of books, holding one BookThumbnailView that is as wide as the cell.
 * When the group has an image URL, the cover is loaded asynchronously through the given
 * ImageLoader and applied by CoverBitmapCallback. Otherwise the folder drawable and the group name
 * are shown at once. Clicks go to GroupOpenListener.
 */
package br.com.evridor.ereader.andr;

import android.content.Context;
import android.widget.AbsoluteLayout;

import br.com.evridor.ereader.andr.entity.GrupoCliente;
import br.com.evridor.ereader.andr.image.BitmapCallback;
import br.com.evridor.ereader.andr.image.ImageLoader;

import java.net.MalformedURLException;

public class GroupTileView extends AbsoluteLayout {

	BookThumbnailView folderView;
	ShelfCallbacks listener;
	public String groupContext;

	public GroupTileView(Context context, ImageLoader loader, GrupoCliente group, boolean showTitle, int cellWidth, ShelfCallbacks callbacks, String context2) {
		super(context);
		groupContext = context2;
		listener = callbacks;
		folderView = new BookThumbnailView(context);
		folderView.density = cellWidth;
		if (group.getUrlImagem() != null && group.getUrlImagem().length() > 0) {
			try {
				BitmapCallback cb = new CoverBitmapCallback(this);
				loader.enqueue(group.getUrlImagem(), cb);
			} catch (MalformedURLException uex) {
				uex.printStackTrace();
			}
		} else {
			folderView.setBackgroundResource(R.drawable.folder_thumb);
			folderView.setLabel(group.getName());
		}
		// The height is the width times 1.44, so a 100-pixel cell gets a 144-pixel thumbnail. This
		// is the same ratio ShelfFragment2 uses for its cells.
		addView(folderView, new AbsoluteLayout.LayoutParams(cellWidth, (int) (cellWidth * 1.44), 0, 0));
		folderView.setOnClickListener(new GroupOpenListener(this, group, groupContext));
	}
}
