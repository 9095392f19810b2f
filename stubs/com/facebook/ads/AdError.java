package com.facebook.ads;

/** Audience Network stand-in: load error. */
public class AdError {
	static final AdError NO_FILL = new AdError("No fill");

	/**
	 * Unlike the SDK's AdError, holds no error code.
	 */
	private final String errorMessage;

	AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
