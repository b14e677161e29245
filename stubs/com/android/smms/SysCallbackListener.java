/*
 * Stand-in for the NewYinHe billing SDK's callback, which can't be had here.
 */
package com.android.smms;

public interface SysCallbackListener<T> {
	void callback(int result, T t);
}
