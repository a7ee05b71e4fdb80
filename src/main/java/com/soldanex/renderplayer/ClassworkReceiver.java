/*
 * Provides a broadcast receiver whose onReceive ignores every intent, used below as a base that
 * subclasses override.
 */
package com.soldanex.renderplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClassworkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
