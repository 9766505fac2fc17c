package br.com.evridor.loja.db;

public final class R$drawable {
    public static final int ic_launcher = 0x7f0200f3;
}
