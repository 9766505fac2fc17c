/*
 * Stand-in for the kernel's AF_UNIX sockets behind android.net.LocalSocket / LocalServerSocket (LocalSocketImpl's
 * native calls), which the JVM that Robolectric runs the app on does not have. A socket name (its abstract or
 * filesystem address) becomes a Unix-domain socket file of the JDK's own (java.nio, UNIX protocol family) in a
 * directory of this JVM, so servers and clients of one app process reach each other as on a device.
 * Robolectric applies it through robolectric.properties (shadows=).
 */
package stubs.localsocket;

import android.net.LocalSocketAddress;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(className = "android.net.LocalSocketImpl", isInAndroidSdk = false)
public class ShadowLocalSocketImpl {

	private static final File DIR = new File(System.getProperty("java.io.tmpdir"), "localsockets-" + ProcessHandle.current().pid());

	private ServerSocketChannel server;
	private File serverFile;
	private SocketChannel channel;

	static File fileOf(LocalSocketAddress address) {
		DIR.mkdirs();
		DIR.deleteOnExit();
		return new File(DIR, address.getNamespace() + "-" + address.getName().replace('/', '_'));
	}

	/** The kind of socket follows from bind (a server) or connect (a client). */
	@Implementation
	protected void create(int sockType) {
	}

	@Implementation
	protected void bind(LocalSocketAddress endpoint) throws IOException {
		File f = fileOf(endpoint);
		ServerSocketChannel s = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
		try {
			s.bind(UnixDomainSocketAddress.of(f.toPath()));
		} catch (IOException e) {
			s.close();
			throw new IOException("Address already in use: " + endpoint.getName(), e);
		}
		f.deleteOnExit();
		server = s;
		serverFile = f;
	}

	@Implementation
	protected void listen(int backlog) throws IOException {
		if (server == null)
			throw new IOException("socket not bound");
	}

	@Implementation
	protected void accept(@org.robolectric.annotation.ClassName("android.net.LocalSocketImpl") Object s) throws IOException {
		if (server == null)
			throw new IOException("socket not bound");
		ShadowLocalSocketImpl accepted = Shadow.extract(s);
		accepted.channel = server.accept();
	}

	@Implementation
	protected void connect(LocalSocketAddress address, int timeout) throws IOException {
		channel = SocketChannel.open(UnixDomainSocketAddress.of(fileOf(address).toPath()));
	}

	@Implementation
	protected InputStream getInputStream() throws IOException {
		if (channel == null)
			throw new IOException("socket not created");
		return Channels.newInputStream(channel);
	}

	@Implementation
	protected OutputStream getOutputStream() throws IOException {
		if (channel == null)
			throw new IOException("socket not created");
		return Channels.newOutputStream(channel);
	}

	@Implementation
	protected void close() throws IOException {
		if (channel != null)
			channel.close();
		if (server != null) {
			server.close();
			serverFile.delete();
		}
		channel = null;
		server = null;
	}
}
