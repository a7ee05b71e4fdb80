/*
 * STAND-IN for the device under Robolectric, not the product's code: a device always has an
 * ANDROID_ID (the app sends it as device_id), while Robolectric's settings start empty. Before each
 * application is created this gives the host device one, as a phone would have.
 * Registered in src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
package hostdevice;

import android.provider.Settings;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class HostDevice implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f2a9c4e7b1d6058");
    }
}
