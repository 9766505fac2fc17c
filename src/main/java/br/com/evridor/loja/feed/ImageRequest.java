/*
 * One ImageLoader queue entry: a URL plus the callback for its bitmap.
 */
package br.com.evridor.loja.feed;

import java.net.URL;

final class ImageRequest {
    final ImageLoader loader;

    public URL url;
    public ImageCallback callback;

    ImageRequest(ImageLoader loader) {
        this.loader = loader;
    }

}
