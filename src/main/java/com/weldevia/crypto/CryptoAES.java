/*
 * Encrypts and decrypts whole byte arrays with one AES key that is fixed at construction. Each
 * call creates a new Cipher from the bare "AES" transformation name, so the provider's default
 * mode and padding apply. Every checked cipher exception is printed and swallowed, and the method
 * then returns null.
 */
package com.weldevia.crypto;

import com.weldevia.debug.Debug;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

class CryptoAES extends Crypto {

	private static final String ALGORITHM = "AES";
	private static final Debug debug = Debug.getInstance("CryptoAES");

	private Key key = null;

	CryptoAES(CryptoInitAES cryptoInit) {
		
		super();
		if (debug.isDbgAssert()) {
			debug.doAssert(cryptoInit.key != null);
			// The null and 16-byte checks run only when Debug asserts are on. Otherwise a key of
			// invalid AES length fails later at cipher.init as an InvalidKeyException, which is
			// caught.
			debug.doAssert(cryptoInit.key.length == 16);
		}
		
		key = new SecretKeySpec(cryptoInit.key, ALGORITHM);		
	}

	@Override
	public byte[] encrypt(byte[] data) {
		byte[] rv = null;
		
		try {
			// A fresh Cipher per call means no cipher state carries over between encrypt and
			// decrypt calls on the same object.
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			rv = cipher.doFinal(data);
		} catch (NoSuchAlgorithmException e) {
			handleCipherException(e);
		} catch (NoSuchPaddingException e) {
			handleCipherException(e);
		} catch (InvalidKeyException e) {
			handleCipherException(e);
		} catch (IllegalBlockSizeException e) {
			handleCipherException(e);
		} catch (BadPaddingException e) {
			handleCipherException(e);
		} 
		// rv stays null when any of the caught exceptions occurred, so callers must check the
		// result for null.
		return rv;
	}

	@Override
	public byte[] decrypt(byte[] encryptedData) {

		byte[] rv = null;
		
		try {
			Cipher cipher = Cipher.getInstance(ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			rv = cipher.doFinal(encryptedData);
		} catch (NoSuchAlgorithmException e) {
			handleCipherException(e);
		} catch (NoSuchPaddingException e) {
			handleCipherException(e);
		} catch (InvalidKeyException e) {
			handleCipherException(e);
		} catch (IllegalBlockSizeException e) {
			handleCipherException(e);
		} catch (BadPaddingException e) {
			handleCipherException(e);
		} 
		// As in encrypt, a null result is the only sign of failure, for example a
		// BadPaddingException from wrong key or damaged input.
		return rv;
	}

	/**
	 * Prints the stack trace. The assert that would turn the failure into an
	 * ApplicationRuntimeException fires only when asserts are enabled.
	 */
	private void handleCipherException(Exception e) {
		e.printStackTrace();
		if (debug.isDbgAssert()) {
			debug.doAssert(false, "exception = " + e);
		}
	}

}
