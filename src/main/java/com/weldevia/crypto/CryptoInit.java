/*
 * Marker type for the settings passed to Crypto.createInstance; it declares no members.
 */
package com.weldevia.crypto;

public interface CryptoInit {

}
