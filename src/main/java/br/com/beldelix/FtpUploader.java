/*
 * Uploads one local file to an FTP server with Apache Commons Net, returning true only when
 * storeFile reports success.
 */
package br.com.beldelix;

import java.io.File;
import java.io.FileInputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Classe responsável por realizar upload de arquivos para um servidor ftp.
 * 
 */
public class FtpUploader {

	String user;
	String password;
	String host;
	int port;

	public FtpUploader(String server, String userName, String pass, int portNumber) {
		host = server;
		user = userName;
		password = pass;
		port = portNumber;
	}

	public boolean uploadFile(String filePath, String mediaName) {

		FTPClient con = new FTPClient();
		boolean sent = false;
		
		try {

			// Port 0 selects the client's default FTP port.
			if (port == 0)
				con.connect(host);
			else
				con.connect(host, port);

			if (con.isConnected()) {
				con.login(user, password);
				// Slashes are stripped from mediaName, so directory filePath plus a/b.jpg reads
				// filePath + ab.jpg and stores it remotely as ab.jpg.
				File f = new File(filePath + mediaName.replace("/", ""));

				if (f.exists()) {
					FileInputStream in = new FileInputStream(f.toString());
					try {
						con.setFileTransferMode(FTP.BINARY_FILE_TYPE);
						con.setFileType(FTPClient.BINARY_FILE_TYPE);

						sent = con.storeFile(mediaName.replace("/", ""), in);
					} finally {
						in.close();
					}
					con.logout();
					con.disconnect();
				}
			}

		} catch (Exception e) {
			// Any exception yields false; a missing local file also yields false, because sent
			// stays false.
			return false;
		} finally {
			if (con.isConnected()) {
				try {
					con.disconnect();
				} catch (Exception ex) {
				}
			}
		}

		return sent;
	}

}
