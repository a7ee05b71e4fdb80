/*
 * Hosts the Unity player and lets other components close it by broadcast. onCreate registers a
 * receiver for two close actions and stores the classwork id from the launch intent. onNewIntent
 * replaces that intent and id, then messages the Unity side. A close-one broadcast acts only when
 * its id equals the stored one. A close-all broadcast uses the back path while resumed and
 * finish() otherwise, chosen by the visible flag that onResume and onPause keep.
 */
package com.unity3d.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.soldanex.renderplayer.ClassworkReceiver

class UriGetterActivity : UnityPlayerActivity() {
    companion object {
        const val ACTION_CLOSE_3D = "eu.weldador.mozabook.close_m3d_viewer"
        const val ACTION_CLOSE_ALL_EXTRA = "eu.weldador.mozabook.close_all_m3d_extra"

        const val CLASSWORK_EXTRA_ID = "classwork_id"

        const val TAG = "UriGetterActivity"
    }

    /**
     * Id of the classwork currently shown; stays null until an intent carries the key, and
     * close-one broadcasts are compared against it.
     */
    private var extraId: String? = null
    /**
     * True only between onResume and onPause, and decides how a close-all broadcast ends the
     * activity.
     */
    private var visible: Boolean = false

    var mBroadcastReceiver: BroadcastReceiver = object : ClassworkReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {
                ACTION_CLOSE_3D -> {
                    intent.extras?.let { extras ->
                        if (extras.containsKey(CLASSWORK_EXTRA_ID)) {
                            // A broadcast naming another id leaves this activity open.
                            if(extras.getString(CLASSWORK_EXTRA_ID, "") == extraId) {
                                super@UriGetterActivity.onBackPressed()
                            }
                        }
                    }
                }
                ACTION_CLOSE_ALL_EXTRA -> {
                    if(visible) {
                        // While resumed, closing goes through the normal back handling; otherwise
                        // finish() ends the activity without it.
                        super@UriGetterActivity.onBackPressed()
                    } else {
                        finish()
                    }
                }
            }
        }
    }
    /**
     * Returns the current intent's data URI as text, or null when there is none or reading it
     * throws.
     */
    fun getIntentOpenerUrl() : String? {
        return try {
            intent.data?.toString()
        } catch (e: Exception) {
            null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After setIntent, later reads of intent, including getIntentOpenerUrl, see the new intent
        // instead of the launch one.
        setIntent(intent)
        this.intent.extras?.let{
            // Without the key, extraId keeps its earlier value.
            if(it.containsKey(CLASSWORK_EXTRA_ID)) {
                extraId = it.getString(CLASSWORK_EXTRA_ID)
            }

        }
        // The empty payload means the message only signals that a new intent arrived.
        UnityPlayer.UnitySendMessage("/RENDERPLAYER_MANAGER", "ExternalUrlOpen", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_CLOSE_3D)
        intentFilter.addAction(ACTION_CLOSE_ALL_EXTRA)
        // From API 33 the overload taking a flags argument is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter)
        } else {
            // 4 = Context.RECEIVER_NOT_EXPORTED
            registerReceiver(mBroadcastReceiver, intentFilter, 4)
        }

        intent.extras?.let{
            if(it.containsKey(CLASSWORK_EXTRA_ID)) {
                extraId = it.getString(CLASSWORK_EXTRA_ID)
                Log.d(TAG, "extra id: $extraId")
            }

        }
        super.onCreate(savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        visible = true
    }
    override fun onPause() {
        visible = false
        super.onPause()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBroadcastReceiver)
        super.onDestroy()
    }


}
