package br.com.evridor.rest.message;

/**
 * The "brokers" object of an issue entry. Nothing reads its content, so it keeps no fields; the
 * JSON reader skips what it holds.
 */
public class BrokerDataRest {
}
