/*
 * Stand-in for the WeChat entry activity of the OUni channel SDK: a plain activity.
 */
package com.ylmix.layout.demo.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
