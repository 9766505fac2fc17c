package br.com.evridor.gui;

/**
 * Valores para cada um dos sistemas operacionais suportados.
 */
public enum OperatingSystem {
    /** Microsoft Windows. */
    WINDOWS,
    /** MAC OS X. */
    MAC,
    /** Linux. */
    LINUX;
}
