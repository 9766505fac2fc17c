package br.com.evridor.loja.smartphone.res;

// Fields are named after the resource numbers they hold.
public final class Dimension {
    public static final int dimen_2131296315 = 2131296315;
    public static final int dimen_2131296314 = 2131296314;
}
