/*
 * Annotation payload for sync changes. Its id is the key used to match pending changes, and its
 * text is the content; setText returns this for chaining.
 */
package br.com.evridor.ereader.sync;

public class AnnotationSyncBean implements SyncItem {
	private static final long serialVersionUID = 1L;
	private String text;
	private String annotationId;

	public AnnotationSyncBean(String annotationId) {
		this.annotationId = annotationId;
	}

	public AnnotationSyncBean setText(String text) {
		this.text = text;
		return this;
	}

	public String getText() {
		return text;
	}

	@Override
	public String getId() {
		return annotationId;
	}

	/**
	 * Both id and text are compared, so two beans with the same id but different text are unequal,
	 * and so are SyncChange objects that wrap them.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AnnotationSyncBean other = (AnnotationSyncBean) obj;
		if (annotationId == null) {
			if (other.annotationId != null)
				return false;
		} else if (!annotationId.equals(other.annotationId))
			return false;
		if (text == null) {
			if (other.text != null)
				return false;
		} else if (!text.equals(other.text))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((annotationId == null) ? 0 : annotationId.hashCode());
		result = prime * result + ((text == null) ? 0 : text.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "AnotacaoSincBean [texto=" + text + ", id=" + annotationId + "]";
	}

}
