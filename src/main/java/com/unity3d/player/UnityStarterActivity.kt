package com.unity3d.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The entry point for every 3D extra: it hands the intent it was started with (the m3d:// data and
 * an optional classwork_id) on to the 3D player, UriGetterActivity, and closes. A player that is
 * already open gets the new intent through onNewIntent instead of a second instance.
 */
class UnityStarterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerIntent = Intent(this, UriGetterActivity::class.java)
        playerIntent.data = intent.data
        intent.extras?.let { playerIntent.putExtras(it) }
        playerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(playerIntent)
        finish()
    }
}
