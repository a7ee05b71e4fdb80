/*
 * Hosts the Unity player and lets other components close it by broadcast. On creation and on each
 * new intent it records the classwork id extra. A receiver registered in onCreate and unregistered
 * in onDestroy closes the activity when a close broadcast carries that same id, or on the
 * close-all action regardless of id. onResume and onPause keep a visibility flag that chooses
 * between back-press and finish for close-all.
 */
package com.soldanex.renderplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UriGetterActivity extends UnityPlayerNativeActivity {

	private static final String TAG = "UriGetterActivity";

	public static final String ACTION_CLOSE_3D = "eu.weldador.mozabook.close_m3d_viewer";
	public static final String CLASSWORK_EXTRA_ID = "classwork_id";
	public static final String ACTION_CLOSE_ALL_EXTRA = "eu.weldador.mozabook.close_all_m3d_extra";
	
	/**
	 * Stays null when no intent supplied the classwork id, in which case id-targeted closes never
	 * match.
	 */
	private String extraId;
	private boolean visible;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_CLOSE_3D);
		intentFilter.addAction(ACTION_CLOSE_ALL_EXTRA);
		// The receiver stays registered until onDestroy unregisters it.
		registerReceiver(mBroadcastReceiver, intentFilter);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(CLASSWORK_EXTRA_ID)) {
				extraId = extras.getString(CLASSWORK_EXTRA_ID);
				Log.d(TAG, "extra id: " + extraId);
			}
		} 
		
		super.onCreate(savedInstanceState);
	}

	public String getIntentOpenerUrl() {		
		try {
			// Returns null when the current intent has no data URI, because toString on the
			// missing value throws.
			return getIntent().getData().toString();
		} catch (Exception e) {
			return null;
		}
						
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntentOpenerUrl return the new intent's URI instead of the launching
		// one.
		setIntent(intent);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey(CLASSWORK_EXTRA_ID)) {
				extraId = extras.getString(CLASSWORK_EXTRA_ID);
			}
		}
		
		UnityPlayer.UnitySendMessage("/RENDERPLAYER_MANAGER", "ExternalUrlOpen", "");
	}

	BroadcastReceiver mBroadcastReceiver = new ClassworkReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action != null && action.equals(ACTION_CLOSE_3D)) {
				Bundle extras = intent.getExtras();
				if (extras != null && extras.containsKey(CLASSWORK_EXTRA_ID)) {
					String receivedId = extras.getString(CLASSWORK_EXTRA_ID, "");
					// receivedId defaults to an empty string when the value is null, so it never
					// equals a null extraId.
					if (receivedId.equals(extraId)) {
						UriGetterActivity.super.onBackPressed();
					}
				}
			} else if (action != null && action.equals(ACTION_CLOSE_ALL_EXTRA)) {
				// While resumed the close goes through the back-press path; otherwise the activity
				// is finished directly.
				if (visible) {
					UriGetterActivity.super.onBackPressed();
				}
				else {
					UriGetterActivity.this.finish();
				}				
			}
		};
	};

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
	}

	@Override
	protected void onPause() {
		visible = false;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBroadcastReceiver);
		super.onDestroy();
	}	
}
