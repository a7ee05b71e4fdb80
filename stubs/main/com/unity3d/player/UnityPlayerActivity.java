// Stand-in for the Unity engine's com.unity3d.player.UnityPlayerActivity (the engine is not rebuilt
// here): a plain open Activity base for the app's UriGetterActivity, showing an empty black view
// where the engine would draw the 3D scene.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout scene = new FrameLayout(this);
        scene.setBackgroundColor(Color.BLACK);
        setContentView(scene);
    }
}
