package br.com.evridor.loja.db;

public final class R {
}
