package br.com.evridor.loja.db;

public final class R$layout {
    public static final int main = 0x7f03005b;
}
