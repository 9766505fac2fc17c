/*
 * Callback that receives scroll changes from a ScrollLB, along with four integer values.
 */
package br.com.evridor.ereader.andr;

public interface ScrollLBListener {

    public void onScrollChanged(ScrollLB source, int dx, int dy, int ddx, int ddy);
}
