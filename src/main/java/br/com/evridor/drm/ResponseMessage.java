package br.com.evridor.drm;

import java.util.List;

/**
 * Response envelope holding a list of models plus a deleted flag that starts false.
 */
public class ResponseMessage extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setData runs. getData hands back the same list object.
	 */
	protected List<BaseModel> data;

	protected boolean deleted;

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(final List<BaseModel> data) {
		this.data = data;
	}

	/**
	 * @param deleted
	 *            the deleted to set
	 */
	public void setDeleted(final boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * @return the deleted
	 */
	public boolean isDeleted() {
		return this.deleted;
	}

	public List<BaseModel> getData() {
		return data;
	}

	@Override
	public String toString() {
		return "Response [data=" + this.data + ", deleted=" + this.deleted + "]";
	}

}
