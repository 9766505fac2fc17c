/*
 * Serializable points balance for a client. It holds totals for point count and value plus a list
 * of per-entry ModelPoints. The constructor creates an empty list that addModelPoints appends to.
 * The totals are set on their own and are never computed from the list, and the setters return
 * this for chaining.
 */
package br.com.evridor.ereader.andr.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaldoSaraivaPlusInfoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private int idClient;
	private int totalManyPoints;
	private double totalValuePoints;
	private List<ModelPoints> modelPoints;

	public SaldoSaraivaPlusInfoDataRest() {
		// Creating the list here means addModelPoints never finds it null, and getModelPoints
		// returns an empty list rather than null before anything is added.
		modelPoints = new ArrayList<>();
	}

	/**
	 * Appends with no deduplication and leaves totalManyPoints and totalValuePoints unchanged. For
	 * example, adding (10, 1.5) twice gives two list entries while the totals stay as last set.
	 */
	public void addModelPoints(int manyPoints, double valuePoints) {
		modelPoints.add(new ModelPoints(manyPoints, valuePoints));
	}
	
	public int getIdClient() {
		return idClient;
	}
	
	/**
	 * Returns the live list, so changes through it affect this object.
	 */
	public List<ModelPoints> getModelPoints() {
		return modelPoints;
	}

	public int getTotalManyPoints() {
		return totalManyPoints;
	}
	
	public double getTotalValuePoints() {
		return totalValuePoints;
	}
	
	public SaldoSaraivaPlusInfoDataRest setIdClient(int idClient) {
		this.idClient = idClient;
		return this;
	}

	public SaldoSaraivaPlusInfoDataRest setTotalManyPoints(int totalManyPoints) {
		this.totalManyPoints = totalManyPoints;
		return this;
	}
	
	public SaldoSaraivaPlusInfoDataRest setTotalValuePoints(double totalValuePoints) {
		this.totalValuePoints = totalValuePoints;
		return this;
	}
	
	@Override
	public String toString() {
		// modelPoints prints through the List's own toString, which calls ModelPoints.toString on
		// each entry.
		return "SaldoSaraivaPlusInfoDataRest [idClient=" + idClient
				+ ", totalManyPoints=" + totalManyPoints
				+ ", totalValuePoints=" + totalValuePoints
				+ ", modelPoints=" + modelPoints
				+ "]";
	}

	/**
	 * Package-private static nested class. Code outside this package can hold the list from
	 * getModelPoints but cannot name its element type.
	 */
	static class ModelPoints {

		private int manyPoints;
		private double valuePoints;

		public ModelPoints(int manyPoints, double valuePoints) {
			this.manyPoints = manyPoints;
			this.valuePoints = valuePoints;
		}
		
		public int getManyPoints() {
			return manyPoints;
		}
		
		public double getValuePoints() {
			return valuePoints;
		}
		
		public void setManyPoints(int manyPoints) {
			this.manyPoints = manyPoints;
		}

		public void setValuePoints(double valuePoints) {
			this.valuePoints = valuePoints;
		}

		@Override
		public String toString() {
			return "ModelPoints [manyPoints=" + manyPoints + ", valuePoints="
					+ valuePoints + "]";
		}	
		
	}

}
