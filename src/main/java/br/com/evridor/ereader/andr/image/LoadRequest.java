/*
 * Holds one queued image request: its URL, listener and owning ImageLoader.
 */
package br.com.evridor.ereader.andr.image;

import java.net.URL;

final class LoadRequest {
  public URL url;
  public BitmapCallback listener;
  final ImageLoader owner;

  LoadRequest(ImageLoader loader) {
    owner = loader;
  }

}
