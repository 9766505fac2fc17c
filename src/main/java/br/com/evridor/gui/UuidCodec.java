package br.com.evridor.gui;

import java.util.UUID;

/**
 * Conversor de {@link UUID} de e para array de bytes no formato <strong>Big-Endian</strong>.
 */
public class UuidCodec {


	/**
	 * A null array gives null. Otherwise the UUID is read from index 0.
	 */
	public static UUID bytesToUuid(byte[] bytes) {
		return (bytes == null) ? null : bytesToUuidAt(bytes, 0);
	}


	/**
	 * Reads 16 bytes starting at bytesPosition, big-endian: the first 8 form msb and the next 8
	 * form lsb. bytesPosition+16 must not exceed the length, or ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public static UUID bytesToUuidAt(byte[] bytes, int bytesPosition) {
		long msb = 0;
		long lsb = 0;


		// & 0xFF stops sign extension: byte 0x80 would otherwise widen to -128 and set all the
		// high bits. For example, bytes 00..07 give msb 0x0001020304050607.
		msb |= (bytes[bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[1 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[2 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[3 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[4 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[5 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[6 + bytesPosition] & 0xFF);
		msb <<= 8;
		msb |= (bytes[7 + bytesPosition] & 0xFF);


		lsb |= (bytes[8 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[9 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[10 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[11 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[12 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[13 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[14 + bytesPosition] & 0xFF);
		lsb <<= 8;
		lsb |= (bytes[15 + bytesPosition] & 0xFF);


		return new UUID(msb, lsb);
	}

	/**
	 * Converte o {@link UUID} para array de bytes.
	 * Cria um novo array de bytes com parte mais significante primeiro
	 * (formato big endian).
	 *
	 * @param uuid
	 * @return bytes
	 * @see #uuidToBytesInto(UUID, byte[]) para inserir direto em um array
	 */
	public static byte[] uuidToBytes(final UUID uuid) {
		// This is the inverse of bytesToUuid: the same 16 bytes in the same order.
		final byte[] value = new byte[16];
		uuidToBytesInto(uuid, value);
		return value;
	}

	/**
	 * Converte o {@link UUID} para um array de bytes incluindo o output dentro
	 * do array de bytes.
	 *
	 * @param uuid
	 * @return o array <code>buffer</code> preenchido
	 */
	public static byte[] uuidToBytesInto(final UUID uuid, final byte[] buffer) {

		// The buffer needs at least 16 bytes. Only indexes 0..15 are written, and the cast keeps
		// the low 8 bits of each shift.
		final long msb = uuid.getMostSignificantBits();
		final long lsb = uuid.getLeastSignificantBits();

		buffer[0] = (byte) (msb >> 56);
		buffer[1] = (byte) (msb >> 48);
		buffer[2] = (byte) (msb >> 40);
		buffer[3] = (byte) (msb >> 32);
		buffer[4] = (byte) (msb >> 24);
		buffer[5] = (byte) (msb >> 16);
		buffer[6] = (byte) (msb >> 8);
		buffer[7] = (byte) (msb);
		buffer[8] = (byte) (lsb >> 56);
		buffer[9] = (byte) (lsb >> 48);
		buffer[10] = (byte) (lsb >> 40);
		buffer[11] = (byte) (lsb >> 32);
		buffer[12] = (byte) (lsb >> 24);
		buffer[13] = (byte) (lsb >> 16);
		buffer[14] = (byte) (lsb >> 8);
		buffer[15] = (byte) (lsb);
		return buffer;
	}
}
