package br.com.evridor.loja.db;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 0x7f0200f3;
    }

    public static final class layout {
        public static final int main = 0x7f03005b;
    }

    public static final class string {
        public static final int app_name = 0x7f09003b;
        public static final int hello = 0x7f09003a;
    }
}
