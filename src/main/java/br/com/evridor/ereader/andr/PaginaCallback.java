/*
 * Callbacks a page view gets as it is activated, opened, closed, shown, hidden or updated.
 */
package br.com.evridor.ereader.andr;

public interface PaginaCallback {
    public void setActive(boolean active);
    public void onOpen();
    public void onClose();
    public void onShow();
    public void onHide();
    public void onUpdate();
}
