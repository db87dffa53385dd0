// Stand-in for the vendor platform SDK's android.device.ScanManager (the scan engine service): it keeps the
// parameters, properties, symbologies, output mode and trigger lock set through it; the app reads back the trigger lock.
// Its state is shared by every instance, as the one scan service of the device is.
package android.device;

import android.device.scanner.configuration.Symbology;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ScanManager {
    private static final Map<Integer, Object> parameters = new HashMap<>();
    private static final Map<Integer, Object> properties = new HashMap<>();
    private static final Set<Symbology> disabledSymbologies = new HashSet<>();
    private static int outputMode;
    private static boolean triggerLocked;

    public ScanManager() {
    }

    public synchronized boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public synchronized int setParameterInts(int[] ids, int[] values) {
        for (int i = 0; i < ids.length && i < values.length; i++) parameters.put(ids[i], values[i]);
        return 0;
    }

    public synchronized int setParameterString(int[] ids, String[] values) {
        for (int i = 0; i < ids.length && i < values.length; i++) parameters.put(ids[i], values[i]);
        return 0;
    }

    public synchronized int setPropertyInts(int[] ids, int[] values) {
        for (int i = 0; i < ids.length && i < values.length; i++) properties.put(ids[i], values[i]);
        return 0;
    }

    public synchronized boolean setPropertyString(int id, String value) {
        properties.put(id, value);
        return true;
    }

    public synchronized boolean resetScannerParameters() {
        parameters.clear();
        properties.clear();
        disabledSymbologies.clear();
        return true;
    }

    public synchronized void enableSymbology(Symbology symbology, boolean enable) {
        if (enable) disabledSymbologies.remove(symbology);
        else disabledSymbologies.add(symbology);
    }

    public synchronized boolean lockTrigger() {
        triggerLocked = true;
        return true;
    }

    public synchronized boolean unlockTrigger() {
        triggerLocked = false;
        return true;
    }

    public synchronized boolean getTriggerLockState() {
        return triggerLocked;
    }
}
