/*
 * Abstract cipher over byte arrays, with a factory. createInstance builds the AES implementation
 * only for the name "AES". For any other name it returns null, because the assert branch runs only
 * when Debug asserts are on.
 */
package com.weldevia.crypto;

import com.weldevia.debug.Debug;

public abstract class Crypto {

	private static final Debug debug = Debug.getInstance("Crypto");

	public static Crypto createInstance(String name , CryptoInit cryptoInit) {
		Crypto crypto = null;
		if ("AES".equals(name)) {
			crypto = new CryptoAES((CryptoInitAES) cryptoInit);
		} else {
			if (debug.isDbgAssert()) {
				debug.doAssert(false);
			}
		}
		return crypto;
	}

	public abstract byte[] encrypt(byte[] data);

	public abstract byte[] decrypt(byte[] encryptedData);

}
