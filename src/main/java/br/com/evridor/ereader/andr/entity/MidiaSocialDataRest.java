/*
 * Data for a social-media link: a client id, two ids, an identifier and a type code. Each setter
 * returns this so calls can be chained.
 */
package br.com.evridor.ereader.andr.entity;

public class MidiaSocialDataRest {

	private String clientID;
	private String id1;
	private String id2;
	private String identificador;
	private String tipoMS;

	public MidiaSocialDataRest() {
		super();
	}

	public String getClientID() {
		return clientID;
	}

	public String getId1() {
		return id1;
	}

	public String getId2() {
		return id2;
	}

	public String getIdentificador() {
		return identificador;
	}

	public String getTipoMS() {
		return tipoMS;
	}

	/**
	 * Returning this allows chains such as new MidiaSocialDataRest().setClientID(c).setTipoMS(t).
	 * Because of this signature the setters don't fit the void-setter pattern.
	 */
	public MidiaSocialDataRest setClientID(String clientID) {
		this.clientID = clientID;
		return this;
	}

	public MidiaSocialDataRest setId1(String id1) {
		this.id1 = id1;
		return this;
	}

	public MidiaSocialDataRest setId2(String id2) {
		this.id2 = id2;
		return this;
	}

	public MidiaSocialDataRest setIdentificador(String identificador) {
		this.identificador = identificador;
		return this;
	}

	public MidiaSocialDataRest setTipoMS(String tipoMS) {
		this.tipoMS = tipoMS;
		return this;
	}

}
