package br.com.evridor.drm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import br.com.evridor.adept.AdeptUtil;
import br.com.evridor.adept.AdeptXml;
import br.com.evridor.crypto.RsaKeys;
import br.com.evridor.crypto.X509Cert;
import br.com.evridor.ereader.codec.EncodingUtils;

/** DRM protocol messages (nonce, expiry, XML, serialization, key wrapping) and X509Cert. */
public class DrmMessagesTest {

	// self-signed EC certificate (CN=urn:uuid:test-device) and its PKCS#8 key, made for this test
	private static final String CERT = "MIIBlTCCATugAwIBAgIUV1Tlrt/Sup++Qmun9uOP2wv15T0wCgYIKoZIzj0EAwIwHzEdMBsGA1UEAwwUdXJuOnV1aWQ6dGVzdC1kZXZpY2UwIBcNMjYxMjE2MTIzMjIyWhgPMjEyNjExMjIxMjMyMjJaMB8xHTAbBgNVBAMMFHVybjp1dWlkOnRlc3QtZGV2aWNlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE3qr2tt5nXZPXLPVd5tXH/zQ4Hezb1RdQEbDBI+BQ73bn/uM6O9wPFZmV0mbf/Y0T1HHyvxRSwDk/+gKYzkPNZqNTMFEwHQYDVR0OBBYEFEu7K0HzcAE8P95JR5L/N6uFbLYpMB8GA1UdIwQYMBaAFEu7K0HzcAE8P95JR5L/N6uFbLYpMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIgejGCg27c/M7Xz/QwDaWuXw4tJ8q2UoXQj6ckuffwcWcCIQDK2Tk9p7iLikVKAw+tGcbpkrxtKmmN/sm9v2g4bD6xgw==";
	private static final String KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgFZeUN8H6l/r3WEJpABo6B2ld0IEOoMf+RJYAXhN3jc2hRANCAATeqva23mddk9cs9V3m1cf/NDgd7NvVF1ARsMEj4FDvduf+4zo73A8VmZXSZt/9jRPUcfK/FFLAOT/6ApjOQ81m";

	@Test
	public void requestMessageNonceExpiryXmlAndSerialization() throws Exception {
		ModelFactory factory = new ModelFactory();
		RequestMessage msg = factory.createAuthRequest();
		assertNotEquals(msg.getNonce(), factory.createAuthRequest().getNonce());
		assertEquals(16, EncodingUtils.decodeBase64(msg.getNonce()).length);
		SimpleDateFormat w3c = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		w3c.setTimeZone(TimeZone.getTimeZone("UTC"));
		long ahead = w3c.parse(msg.getExpiration()).getTime() - System.currentTimeMillis();
		assertTrue(ahead > 14 * 60000 && ahead <= 15 * 60000);
		assertEquals(16, EncodingUtils.decodeBase64(factory.createLoanReturn().getNonce()).length);

		// message -> XML file -> loaded back under another element
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element request = doc.createElementNS("http://ns.adobe.com/adept", "request");
		doc.appendChild(request);
		AdeptUtil.appendTextElement(doc, "nonce", msg.getNonce(), request);
		AdeptUtil.appendTextElement(doc, "expiration", msg.getExpiration(), request);
		File file = File.createTempFile("adept", ".xml");
		file.deleteOnExit();
		AdeptUtil.writeFile(file.getPath(), AdeptUtil.documentToString(doc).getBytes(StandardCharsets.UTF_8));
		Document other = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element envelope = other.createElement("envelope");
		other.appendChild(envelope);
		AdeptUtil.loadFileIntoElement(envelope, file.getPath());
		assertEquals(msg.getNonce(), envelope.getElementsByTagNameNS("*", "nonce").item(0).getTextContent());
		StringWriter out = new StringWriter();
		AdeptXml.writeElement(envelope, out);
		assertTrue(out.toString().contains(msg.getExpiration()));

		// Java serialization keeps the message and its payload
		msg.setAction("activate");
		Activate activate = factory.createActivate();
		activate.setUser("urn:uuid:1");
		msg.setData(activate);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(msg);
		Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(msg.toString(), back.toString());
	}

	@Test
	public void keysAreWrappedForTheDeviceAndServer() throws Exception {
		byte[] deviceKey = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
		RsaKeys keys = new RsaKeys();
		SignInData signIn = new ModelFactory().createStatus();
		signIn.loadLicenseKeys(keys, deviceKey);
		Credentials credentials = new Credentials();
		credentials.setEncryptedPrivateLicenseKey(signIn.getEncryptedPrivateLicenseKey());
		assertArrayEquals(keys.getPrivateKeyEncoded(), EncodingUtils.decodeBase64(credentials.decryptString(deviceKey)));

		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		KeyPair server = gen.generateKeyPair();
		signIn.buildSignInData(deviceKey, "ab", "xyz", server.getPublic());
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, server.getPrivate());
		byte[] plain = rsa.doFinal(EncodingUtils.decodeBase64(signIn.getSignInData()));
		assertEquals(16 + 1 + 2 + 1 + 3, plain.length);
		assertEquals("ab", new String(plain, 17, 2, StandardCharsets.US_ASCII));
		assertEquals("xyz", new String(plain, 20, 3, StandardCharsets.US_ASCII));
	}

	@Test
	public void certificatesFromPemAndPkcs12() throws Exception {
		X509Cert cert = new X509Cert(CERT);
		assertEquals("CN=urn:uuid:test-device", cert.getCertificate().getSubjectX500Principal().getName());
		assertEquals(CERT, cert.toBase64String());

		byte[] iv = new byte[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
		PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY)));
		KeyStore p12 = KeyStore.getInstance("PKCS12");
		p12.load(null, null);
		char[] password = Base64.getEncoder().encodeToString(iv).toCharArray();
		p12.setKeyEntry("urn:uuid:1", key, password, new Certificate[] { cert.getCertificate() });
		ByteArrayOutputStream store = new ByteArrayOutputStream();
		p12.store(store, password);

		Credentials credentials = new Credentials();
		credentials.setUser("urn:uuid:1");
		credentials.setPkcs12(Base64.getEncoder().encodeToString(store.toByteArray()));
		assertEquals(cert.getCertificate(), credentials.decodeCertificate(iv));
		assertArrayEquals(key.getEncoded(), credentials.decodePrivateKey(iv).getEncoded());
	}
}
