/*
 * Static wrappers for the order and payment REST calls. Each validates its input, serializes a
 * request with JsonHelper and sends it through Network with the caller's token. Three calls prefix
 * the JSON with data= and post it via alterData. getFreeBook sends bare JSON through postData. A
 * DetailedException is turned into a plain Exception carrying the message from the ErrorMessage in
 * its detail.
 */
package br.com.evridor.ereader.andr.srv;

import br.com.evridor.ereader.andr.exception.DetailedException;
import br.com.evridor.ereader.andr.dao.DatabaseHelper;
import br.com.evridor.rest.message.FechaPedidoDataRest;
import br.com.evridor.ereader.andr.entity.GetFreeBookDataRest;
import br.com.evridor.ereader.andr.entity.GetFreeBooksItem;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoDataRest;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoInfoDataRest;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoOneClickDataRest;
import br.com.evridor.ereader.andr.entity.ListaFormasDePagamentoOneClickInfoDataRest;
import br.com.evridor.rest.message.ErrorMessage;
import br.com.evridor.ereader.andr.helper.JsonHelper;
import br.com.evridor.ereader.andr.helper.Network;

public class WSRestPedido{
	
	/**
	 * Relative REST paths; the two payment-method lists differ only in the one-click suffix.
	 */
	private static final String PATH_LISTA_FORMAS_PG_SEM_ONE_CLICK = "rest/listaFormasDePagamento/semoneclick";
	private static final String PATH_LISTA_FORMAS_PG_ONE_CLICK = "rest/listaFormasDePagamento/oneclick";
	private static final String PATH_LIST_GET_FREE_BOOK = "rest/parceiro/entregagratuito";
	private static final String PATH_FECHA_PEDIDO = "rest/fechaPedido";
	
	/**
	 * Closes an order and returns the order code the server replies with, or 0 when the reply is
	 * not a plain integer.
	 */
	public static int fechaPedido(String token, FechaPedidoDataRest fechaPedidoDataRest) throws Exception{
		
		if(fechaPedidoDataRest == null){
			throw new IllegalArgumentException("FechaPedidoDataRest deve ser preenchido.");
		}
		
		try {
			
			// The JSON is sent as the value of a data form field rather than as a raw body.
			String json = "data=" + JsonHelper.toJson(fechaPedidoDataRest);
			
			json = Network.alterData(PATH_FECHA_PEDIDO, json, token);
			
			int orderCode = 0;
			
			try{
				
				// Integer parsing does not trim, so a reply of 42 gives 42 but 42 followed by a
				// newline, or a null reply, ends in the catch and yields 0.
				orderCode = new Integer(json);
				
			}catch(NumberFormatException e){
				// resposta não numérica: retorna 0
			}
			
			return orderCode;
			
		} catch (DetailedException e) {
			
			e.printStackTrace();
			
			ErrorMessage messageResponse = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			throw new Exception(messageResponse.getMessage());
			
		}
	}
	
	/**
	 * Requests free delivery of one product, or its sample when amostra is true, for the logged-in
	 * user's client id.
	 */
	public static void getFreeBook(String token, String cd_produto, String nm_email, boolean amostra) throws Exception{
		
		GetFreeBookDataRest getFreeBookDataRest = new GetFreeBookDataRest();
		getFreeBookDataRest.setCdUsuario(DatabaseHelper.getInstance().shelfDao.getLoggedUser().getClientID());
		
		GetFreeBooksItem item = new GetFreeBooksItem();
		item.setReduzido(cd_produto);
		item.setSample(amostra);
		getFreeBookDataRest.setItem(item);
		
		try {
			
			String json = JsonHelper.toJson(getFreeBookDataRest);
			
			// The reply body is discarded; success is shown only by the absence of an exception.
			Network.postData(PATH_LIST_GET_FREE_BOOK, json, token);
			
		} catch (DetailedException e) {
			
			e.printStackTrace();
			
			ErrorMessage messageResponse = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			throw new Exception(messageResponse.getMessage());
		} 
	}
	
	/**
	 * Fetches the payment methods without one-click for the given request and maps the reply to
	 * the info type.
	 */
	public static ListaFormasDePagamentoInfoDataRest listaFormasDePagamento(String token, ListaFormasDePagamentoDataRest listaFormasDePagamentoDataRest) throws Exception{
		
		if(listaFormasDePagamentoDataRest == null){
			throw new IllegalArgumentException("ListaFormasDePagamentoDataRest deve ser preenchido.");
		}
		
		try {
			
			String json = "data=" + JsonHelper.toJson(listaFormasDePagamentoDataRest);
			
			json = Network.alterData(PATH_LISTA_FORMAS_PG_SEM_ONE_CLICK, json, token);
			
			ListaFormasDePagamentoInfoDataRest listaFormasDePagamentoInfoDataRest = 
					JsonHelper.fromJson(json, ListaFormasDePagamentoInfoDataRest.class);
			
			return listaFormasDePagamentoInfoDataRest;
			
		} catch (DetailedException e) {
			
			e.printStackTrace();
			
			ErrorMessage messageResponse = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			throw new Exception(messageResponse.getMessage());
			
		} 
	}
	
	/**
	 * Same exchange as listaFormasDePagamento, but against the one-click path and with the
	 * one-click request and reply types.
	 */
	public static ListaFormasDePagamentoOneClickInfoDataRest listaFormasDePagamentoOneClick(String token, 
			ListaFormasDePagamentoOneClickDataRest listaFormasDePagamentoOneClickDataRest) throws Exception{
		
		if(listaFormasDePagamentoOneClickDataRest == null){
			throw new IllegalArgumentException("ListaFormasDePagamentoOneClickDataRest deve ser preenchido.");
		}
		
		try {
			
			String json = "data=" + JsonHelper.toJson(listaFormasDePagamentoOneClickDataRest);
			
			json = Network.alterData(PATH_LISTA_FORMAS_PG_ONE_CLICK, json, token);
			
			ListaFormasDePagamentoOneClickInfoDataRest data = 
					JsonHelper.fromJson(json, ListaFormasDePagamentoOneClickInfoDataRest.class);
				
			return data;
			
		} catch (DetailedException e) {
			
			e.printStackTrace();
			
			ErrorMessage messageResponse = JsonHelper.fromJson(e.getDetail(), ErrorMessage.class);
			throw new Exception(messageResponse.getMessage());
			
		} 
	}

}
