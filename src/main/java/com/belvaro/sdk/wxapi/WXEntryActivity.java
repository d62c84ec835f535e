/*
 * Reuses the parent entry activity unchanged under this package, adding no behavior.
 */
package com.belvaro.sdk.wxapi;

public class WXEntryActivity extends com.ylmix.layout.demo.wxapi.WXEntryActivity {
	/**
	 * Public, so that the system can create the declared activity; no setup of its own.
	 */
	public WXEntryActivity() {
	}
}
