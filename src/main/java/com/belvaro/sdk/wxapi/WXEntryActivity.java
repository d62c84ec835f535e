/*
 * Reuses the parent entry activity unchanged under this package, adding no behavior.
 */
package com.belvaro.sdk.wxapi;

public class WXEntryActivity extends com.ylmix.layout.demo.wxapi.WXEntryActivity {
	/**
	 * Package-private constructor with no setup of its own.
	 */
	WXEntryActivity() {
	}
}
