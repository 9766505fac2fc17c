package br.com.evridor.loja.db;

public final class R$string {
    public static final int app_name = 0x7f09003b;
    public static final int hello = 0x7f09003a;
}
