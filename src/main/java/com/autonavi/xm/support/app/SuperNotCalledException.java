/*
 * A final Android runtime exception whose only state is the message passed to its constructor.
 */
package com.autonavi.xm.support.app;

import android.util.AndroidRuntimeException;

final class SuperNotCalledException extends AndroidRuntimeException {
	private static final long serialVersionUID = -693975143277059478L;

	public SuperNotCalledException(String msg) {
		super(msg);
	}
	
}
