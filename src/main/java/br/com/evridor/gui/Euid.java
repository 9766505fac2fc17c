/*
 * Identifier pairing a UUID with a 32-bit sequence number. next issues consecutive sequences under
 * one random session UUID. Ids convert to and from a string of the UUID, a hyphen and eight hex
 * digits, and to and from a 20-byte array; equality covers both parts.
 */
package br.com.evridor.gui;

import java.util.UUID;

public class Euid {
	private Euid() {
	}

	private Euid(UUID uuid, int id) {
		this.uuid = uuid;
		this.sequence = id;
	}

	static int counter;
	static Object lock = new Object();
	static UUID sessionId = UUID.randomUUID();
	public final static Euid NIL = new Euid(new java.util.UUID(0, 0), 0);
	UUID uuid;
	int sequence;

	public static Euid next() {
		Euid id = new Euid();
		synchronized (lock) {
			id.uuid = sessionId;
			// Past Integer.MAX_VALUE the counter runs through negative values, so it returns to 0
			// only after 2^32 ids.
			id.sequence = counter++;
			if (counter == 0) {
				// counter wrapped around: switch to a fresh session id
				sessionId = UUID.randomUUID();
			}
			return id;
		}
	}

	public static Euid fromString(String s) {
		int i = s.lastIndexOf('-');
		// A UUID string has 36 characters, so the last hyphen must sit at index 36; anything else
		// is refused.
		if (i != 36) {
			throw new RuntimeException("invalid EUID");
		}
		Euid id = new Euid();
		id.uuid = UUID.fromString(s.substring(0, i));
		// Parsing as long lets "ffffffff" fit before the cast turns it into -1.
		id.sequence = (int) Long.parseLong(s.substring(i + 1), 16);

		return id;
	}

	public static Euid fromBytes(byte[] input) {
		Euid id;
		if (input == null) {
			id = null;
		} else {
			id = new Euid();
			id.uuid = UuidCodec.bytesToUuid(input);
			// Input needs at least 20 bytes; bytes 16 to 19 hold the sequence big-endian, so
			// sequence 258 is 00 00 01 02.
			id.sequence = (input[16] & 0xff) << 24 | (input[17] & 0xff) << 16 | (input[18] & 0xff) << 8
					| input[19] & 0xff;
		}
		return id;
	}

	public byte[] toBytes() {
		byte[] b = new byte[20];
		UuidCodec.uuidToBytesInto(uuid, b);
		b[16] = (byte) (sequence >> 24);
		b[17] = (byte) (sequence >> 16);
		b[18] = (byte) (sequence >> 8);
		b[19] = (byte) sequence;
		return b;
	}

	@Override
	public boolean equals(Object a) {
		if (a == null || a.getClass() != this.getClass()) {
			return false;
		}
		Euid uid = (Euid) a;
		return uid.uuid.equals(this.uuid) && uid.sequence == this.sequence;
	}

	@Override
	public int hashCode() {
		return uuid.hashCode() + sequence;
	}

	@Override
	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(uuid).append('-');
		int c = sequence;
		// the extra leading digit keeps the sequence at eight hex digits
		b.append(Long.toHexString(c & 0xffffffffL | 0x100000000L), 1, 9);
		return b.toString();
	}

}
