// Stand-in for the vendor platform SDK's android.device.KeyMapManager (key remapping service): it keeps
// whether remapping intercepts keys and which keys wake the device; the app reads back the first.
package android.device;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class KeyMapManager {
    private static boolean interception;
    private static final Set<Integer> wakeKeys = new HashSet<>();

    public KeyMapManager(Context context) {
    }

    public synchronized void disableInterception(boolean enable) {
        interception = enable;
    }

    public synchronized boolean isInterception() {
        return interception;
    }

    public synchronized void setWakeKey(int keyCode, boolean wake) {
        if (wake) wakeKeys.add(keyCode);
        else wakeKeys.remove(keyCode);
    }
}
