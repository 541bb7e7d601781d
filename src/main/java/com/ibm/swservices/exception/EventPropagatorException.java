/*
 * Checked exception with the four usual Exception constructors, passing message and cause straight
 * to Exception rather than through BaseException.
 */
package com.ibm.swservices.exception;

public class EventPropagatorException extends Exception {

	private static final long serialVersionUID = 100L;

	public EventPropagatorException() {
	}

	public EventPropagatorException( String message, Throwable cause ) {
		super( message, cause );
	}

	public EventPropagatorException( String message ) {
		super( message );
	}

	public EventPropagatorException( Throwable cause ) {
		super( cause );
	}
}
