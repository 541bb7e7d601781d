/*
 * Checked exception extending Exception directly, built from a reason with or without a cause
 * passed to Exception.
 */
package com.ibm.swservices.exception;

public class InvalidInactiveTimeIntervalException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidInactiveTimeIntervalException(String reason, Throwable t) {
		super(reason, t);
	}
	
	public InvalidInactiveTimeIntervalException(String reason) {
        super(reason);
	}
}
