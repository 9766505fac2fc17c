package br.com.evridor.gui;

/**
 * Detector do sistema operacional em execução.
 */
public class OsDetector {
	
	private static OperatingSystem cachedOs = null;

	/**
	 * Retorna o sistema operacional em execução.
	 * 
	 * @return one of {@link OperatingSystem#WINDOWS}, {@link OperatingSystem#MAC}
	 *         or {@link OperatingSystem#LINUX}
	 * @throws IllegalStateException
	 *             se o sistema operacional não for detectado
	 */
	public static OperatingSystem getOperatingSystem() {

		// Only a successful detection is cached. An unknown OS throws again on every call.
		// Concurrent first calls may each detect, but they store the same value.
		if (cachedOs == null) {
			// Lower-casing makes the substring checks case-insensitive.
			final String detectedOs = System.getProperty("os.name").trim().toLowerCase();
			if (detectedOs.indexOf("windows") > -1) {
				cachedOs = OperatingSystem.WINDOWS;
			} else if (detectedOs.indexOf("linux") > -1) {
				cachedOs = OperatingSystem.LINUX;
			} else if (detectedOs.indexOf("mac os x") > -1) {
				cachedOs = OperatingSystem.MAC;
			} else {
				throw new IllegalStateException("OS desconhecido: " + detectedOs);
			}
		}

		return cachedOs;
	}

	/**
	 * @return <code>true</code> se o sistema operacional em uso for o Windows.
	 */
	public static boolean isWindows() {
		return getOperatingSystem() == OperatingSystem.WINDOWS;
	}

	/**
	 * @return <code>true</code> se o sistema operacional em uso for o Linux.
	 */
	public static boolean isLinux() {
		return getOperatingSystem() == OperatingSystem.LINUX;
	}

	/**
	 * @return <code>true</code> se o sistema operacional em uso for o Mac.
	 */
	public static boolean isMac() {
		return getOperatingSystem() == OperatingSystem.MAC;
	}
	
}
