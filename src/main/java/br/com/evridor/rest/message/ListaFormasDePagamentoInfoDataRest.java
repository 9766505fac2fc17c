/*
 * Holds a list of FormasPagamento entries, each a flat set of ids, names, a minimum value,
 * discount and interest percentages and an installment count. The outer class and the nested
 * static class are both Serializable, so the list can go through Java serialization as long as the
 * List implementation placed in it is serializable too. All values are set field by field through
 * void setters.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListaFormasDePagamentoInfoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty ArrayList, so the getter returns non-null until setFormasPagamento is
	 * given null; the getter returns the live list, so a caller that adds to it changes this
	 * object.
	 */
	private List<FormasPagamento> formasPagamento =  new ArrayList<>();

	public List<FormasPagamento> getFormasPagamento() {
		return formasPagamento;
	}

	public void setFormasPagamento(List<FormasPagamento> formasPagamento) {
		this.formasPagamento = formasPagamento;
	}

	/**
	 * Static nested class, so it needs no outer instance. It declares no serialVersionUID, so Java
	 * serialization derives one from the class shape, and any change to its members alters that
	 * value.
	 */
	public static class FormasPagamento implements Serializable {
		
		/**
		 * Fields are protected, so subclasses and classes in this package can reach them without
		 * the accessors.
		 */
		protected int crbId;
		protected String crbNome;
		protected double crbValorMinimo;
		protected int mrbId;
		protected String mrbNome;
		protected int mrbTipoId;
		protected double percDesconto;
		protected double percJuros;
		protected int qtdeParcelas;

		public int getCrbId() {
			return crbId;
		}

		public String getCrbNome() {
			return crbNome;
		}

		public double getCrbValorMinimo() {
			return crbValorMinimo;
		}

		public int getMrbId() {
			return mrbId;
		}

		public String getMrbNome() {
			return mrbNome;
		}

		public int getMrbTipoId() {
			return mrbTipoId;
		}

		public double getPercDesconto() {
			return percDesconto;
		}

		public double getPercJuros() {
			return percJuros;
		}

		public int getQtdeParcelas() {
			return qtdeParcelas;
		}

		public void setCrbId(int crbId) {
			this.crbId = crbId;
		}

		public void setCrbNome(String crbNome) {
			this.crbNome = crbNome;
		}

		public void setCrbValorMinimo(double crbValorMinimo) {
			this.crbValorMinimo = crbValorMinimo;
		}

		public void setMrbId(int mrbId) {
			this.mrbId = mrbId;
		}

		public void setMrbNome(String mrbNome) {
			this.mrbNome = mrbNome;
		}

		public void setMrbTipoId(int mrbTipoId) {
			this.mrbTipoId = mrbTipoId;
		}

		public void setPercDesconto(double percDesconto) {
			this.percDesconto = percDesconto;
		}

		public void setPercJuros(double percJuros) {
			this.percJuros = percJuros;
		}

		public void setQtdeParcelas(int qtdeParcelas) {
			this.qtdeParcelas = qtdeParcelas;
		}

		@Override
		public String toString() {
			// The text is labelled ListaFormasDePagamentoInfoDataRest even though this is the
			// nested class, so log lines for one entry carry the outer class name.
			return "ListaFormasDePagamentoInfoDataRest [mrbId=" + mrbId + ", mrbTipoId=" + mrbTipoId
					+ ", qtdeParcelas=" + qtdeParcelas + ", percDesconto=" + percDesconto + ", percJuros=" + percJuros
					+ ", mrbNome=" + mrbNome + ", crbId=" + crbId + ", crbNome=" + crbNome + ", crbValorMinimo="
					+ crbValorMinimo + "]";
		}
		
	}
	
}
