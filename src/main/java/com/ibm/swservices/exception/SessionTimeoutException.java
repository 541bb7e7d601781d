/*
 * Checked exception extending Exception directly, carrying only a message.
 */
package com.ibm.swservices.exception;

public class SessionTimeoutException extends Exception {

	public SessionTimeoutException(String message) {
		super(message);
	}
}
