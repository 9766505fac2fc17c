/*
 * Holds an order-closing request: the buyer's login and password, one-click flags, the chosen
 * product ids, and a nested Payment with card and amount details. The nested CartaoBandeira enum
 * maps each card brand or payment kind to a short id. Fields are plain state with getters and
 * setters, and nothing here checks that the card fields, ids or flags agree with one another.
 */
package br.com.evridor.rest.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FechaPedidoDataRest implements Serializable {

	private static final long serialVersionUID = 1L;
	protected String buyOneClick;
	protected String login;	
	protected String optoneclick;	
	protected String pass;	
	protected Payment payment;	
	/**
	 * Starts as an empty ArrayList, so getProductsId returns a usable list unless setProductsId
	 * was given null.
	 */
	protected List<Integer> productsId = new ArrayList<Integer>();
	
	public String getBuyOneClick() {
		return buyOneClick;
	}	
	
	public String getLogin() {
		return login;
	}
	
	public String getOptoneclick() {
		return optoneclick;
	}	
	public String getPass() {
		return pass;
	}
	
	public Payment getPayment() {
		return payment;
	}

	public List<Integer> getProductsId() {
		return productsId;
	}
	
	public void setBuyOneClick(String buyOneClick) {
		this.buyOneClick = buyOneClick;
	}
	
	public void setLogin(String login) {
		this.login = login;
	}

	public void setOptoneclick(String optoneclick) {
		this.optoneclick = optoneclick;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show up in this
	 * request.
	 */
	public void setProductsId(List<Integer> productsId) {
		this.productsId = productsId;
	}

	/**
	 * Declaration order does not follow the ids: SARAIVA (243) comes after ELO (1462). So
	 * ordinal() and getId() differ, and finding a constant by id means scanning values().
	 */
	public enum CartaoBandeira {

		/**
		 * Short.valueOf returns a Short, which is unboxed into the constructor's short parameter.
		 */
		VISA(Short.valueOf("7")),
		MASTERCARD(Short.valueOf("17")),
		AMEX(Short.valueOf("27")),
		DINERS(Short.valueOf("37")),
		CARTAO_PRESENTE(Short.valueOf("53")),
		BONUS_DESCONTO(Short.valueOf("107")),
		HIPERCARD(Short.valueOf("170")),
		AURA(Short.valueOf("223")),
		DEBITO_AUTOMATICO_BRADESCO(Short.valueOf("1024")),
		DEBITO_AUTOMATICO_BB(Short.valueOf("1288")),
		ELO(Short.valueOf("1462")),
		SARAIVA(Short.valueOf("243")),
		DEBITO_AUTOMATICO_ITAU(Short.valueOf("3556")),
		BOLETO(Short.valueOf("3722")),
		VISA_ELECTRON(Short.valueOf("5314"));

		private short id;

		CartaoBandeira(final short id) {
			this.id = id;
		}

		public short getId() {
			return id;
		}

	}

	/**
	 * Static nested, so a Payment can be created without an enclosing FechaPedidoDataRest.
	 */
	public static class Payment {
		protected String cardcvc;
		protected String cardnumber;
		/**
		 * Kept separately from the String cardnumber; each setter fills its own field, and nothing
		 * keeps the two in step.
		 */
		protected long plainCardNumber;
		/**
		 * Primitive fields default to 0 when never set, so an unset month, year, condition id or
		 * value reads as 0 rather than null.
		 */
		protected byte expmonth;
		protected short expyear;
		protected String nameoncard;
		protected short paymentcondid;
		protected float paymentvalue;
		
		public String getCardcvc() {
			return cardcvc;
		}

		public String getCardnumber() {
			return cardnumber;
		}

		public byte getExpmonth() {
			return expmonth;
		}

		public short getExpyear() {
			return expyear;
		}

		public String getNameoncard() {
			return nameoncard;
		}

		public short getPaymentcondid() {
			return paymentcondid;
		}

		public float getPaymentvalue() {
			return paymentvalue;
		}
		
		public long getPlainCardNumber() {
			return plainCardNumber;
		}

		public void setCardcvc(String cardcvc) {
			this.cardcvc = cardcvc;
		}
		
		public void setCardnumber(String cardnumber) {
			this.cardnumber = cardnumber;
		}
		
		public void setExpmonth(byte expmonth) {
			this.expmonth = expmonth;
		}

		public void setExpyear(short expyear) {
			this.expyear = expyear;
		}
		
		public void setNameoncard(String nameoncard) {
			this.nameoncard = nameoncard;
		}

		public void setPaymentcondid(short paymentcondid) {
			this.paymentcondid = paymentcondid;
		}
		
		public void setPaymentvalue(float paymentvalue) {
			this.paymentvalue = paymentvalue;
		}

		public void setPlainCardNumber(long plainCardNumber) {
			this.plainCardNumber = plainCardNumber;
		}

	}
	
}
