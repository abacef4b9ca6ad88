/*
 * Adds a position-keyed callback and an exception callback to the IHttp pair.
 */
package com.yy.util;

public interface IFullHttp extends IHttp {
	public void OnPostProcess(int position);
	public void OnException(Exception ex);
}
