/*
 * Describes one content item by id, url, title, format and checksum, and can also carry a local
 * File and path for it. Only the five descriptive fields take part in equals, hashCode and
 * serialization. Because file and path are transient, they are dropped on serialization and
 * ignored in comparisons, so two instances that differ only in local location count as equal.
 */
package br.com.evridor.drm;

import java.io.File;

public class ContentFile extends BaseModel {
  private static final long serialVersionUID = 1L;

  private String id;
  private String url;
  private String title;
  private String format;
  private String checksum;
  /**
   * Transient: after deserialization both file and path are null and must be set again.
   */
  private transient File file;
  private transient String path;

  public String getId() {
    return id;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getChecksum() {
    return checksum;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  /**
   * Compares the same five fields that hashCode uses and treats two nulls as equal. Using
   * getClass() instead of instanceof means a subclass instance never equals a plain ContentFile.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (getClass() != obj.getClass()) return false;
    ContentFile other = (ContentFile) obj;
    if (id == null) {
      if (other.id != null) return false;
    } else if (!id.equals(other.id)) return false;
    if (title == null) {
      if (other.title != null) return false;
    } else if (!title.equals(other.title)) return false;
    if (url == null) {
      if (other.url != null) return false;
    } else if (!url.equals(other.url)) return false;
    if (format == null) {
      if (other.format != null) return false;
    } else if (!format.equals(other.format)) return false;
    if (checksum == null) {
      if (other.checksum != null) return false;
    } else if (!checksum.equals(other.checksum)) return false;
    return true;
  }

  public File getFile() {
    return file;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  /**
   * Folds the equals fields with multiplier 31 in the same order, and a null field adds 0. For
   * example, with only id set the result is (31 + id.hashCode()) * 31^4, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    result = prime * result + ((title == null) ? 0 : title.hashCode());
    result = prime * result + ((url == null) ? 0 : url.hashCode());
    result = prime * result + ((format == null) ? 0 : format.hashCode());
    result = prime * result + ((checksum == null) ? 0 : checksum.hashCode());
    return result;
  }

  /**
   * Returns only the title, which may be null, so lists and logs show the item by title alone.
   */
  @Override
  public String toString() {
    return title;
  }

}
