/*
 * Stand-in for the 360 game SDK's login page, which can't be had here; Matrix answers for it.
 */
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
