// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (the engine is not rebuilt here).
// Only the static message call the app makes is provided: it records each message so a host can
// see what would have reached the 3D player's scripts.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {

    /** One message as the engine would get it: target object, method, argument. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String argument;

        Message(String gameObject, String method, String argument) {
            this.gameObject = gameObject;
            this.method = method;
            this.argument = argument;
        }
    }

    private static final List<Message> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        sentMessages.add(new Message(gameObject, method, argument));
    }

    /** The messages sent so far, oldest first. */
    public static List<Message> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }
}
