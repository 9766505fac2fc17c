/*
 * Same six categories and lowercase labels as DeviceClass; getLabel returns the string given to
 * each constant.
 */
package br.com.evridor.drm;

public enum DeviceType  {
  STANDALONE("standalone"),
  MOBILE("mobile"),
  ROAMING("roaming"),
  TETHERED("tethered"),
  STORAGE("storage"),
  TOKEN("token");

  private String label;

  private DeviceType(String label) {
    this.label = label;
  }

  public String getLabel() {
    return this.label;
  }
}
