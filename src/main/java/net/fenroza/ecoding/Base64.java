/*
 * Converts between strings and Base64 of their UTF-8 bytes, using the alphabet and pad character
 * from Shared; encode packs each 3-byte group into 24 bits and emits four sextets, while decode
 * feeds 6 bits per character into a buffer.
 */
package net.fenroza.ecoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Base64 编码，字母表与填充字符取自 Shared
 */
public class Base64 {

	/**
	 * 将字符串按 UTF-8 编码为 Base64
	 */
	public static String encode(String str) {
		byte[] b = str.getBytes(StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i += 3) {
			// Missing trailing bytes stay zero; for "f" (0x66), n is 0x660000, which gives sextets
			// 25 and 32 and then two pads.
			int n = (b[i] & 0xff) << 16;
			if (i + 1 < b.length)
				n |= (b[i + 1] & 0xff) << 8;
			if (i + 2 < b.length)
				n |= b[i + 2] & 0xff;
			sb.append(Shared.chars.charAt(n >> 18 & 63));
			sb.append(Shared.chars.charAt(n >> 12 & 63));
			sb.append(i + 1 < b.length ? Shared.chars.charAt(n >> 6 & 63) : Shared.pad);
			sb.append(i + 2 < b.length ? Shared.chars.charAt(n & 63) : Shared.pad);
		}
		return sb.toString();
	}

	/**
	 * 将 Base64 解码为 UTF-8 字符串
	 */
	public static String decode(String str) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int n = 0, bits = 0;
		for (int i = 0; i < str.length() && str.charAt(i) != Shared.pad; i++) {
			n = n << 6 | Shared.chars.indexOf(str.charAt(i));
			bits += 6;
			if (bits >= 8) {
				bits -= 8;
				// Only the low bits are read, so int overflow of n does no harm; for "Zg", n is
				// 1632, and 1632>>4 & 0xff is 102, which is 'f'.
				out.write(n >> bits & 0xff);
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
