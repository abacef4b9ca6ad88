/*
 * Callback pair for work done before and after an operation; implementers define both.
 */
package com.yy.util;

public interface IHttp {
	/**
	 * 前期工作
	 */
	public void OnPostStart();
	/**
	 * 后期工作
	 */
	public void OnPostCompelete();
}
