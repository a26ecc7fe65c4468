/*
 * Unchecked exception that Debug.doAssert throws when an enabled assert fails; it carries the
 * assert message.
 */
package com.weldevia.exception;

public class ApplicationRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 3554158454573561033L;

	public ApplicationRuntimeException() {
	}

	public ApplicationRuntimeException(String msg) {
		super(msg);	
	}

}
