/*
 * Holds the raw AES key bytes, which CryptoAES reads through the package-private field key.
 */
package com.weldevia.crypto;

public class CryptoInitAES implements CryptoInit {
	byte[] key = null;

	public CryptoInitAES(byte[] key) {
		super();
		this.key = key;
	}
}
