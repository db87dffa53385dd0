/*
 * Stand-in for the vendor class com.quariza.sdk.KeyRemapManager (key remapping and disabled keys of Quariza
 * devices): the members QuarizaDevice calls. The remap table lives process-wide, as in the vendor's service.
 */
package com.quariza.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeyRemapManager {
    private static boolean remapEnabled;
    private static final Set<Integer> disabledKeys = new LinkedHashSet<>();
    private static final Map<Integer, KeyEntry> keyEntries = new LinkedHashMap<>();

    public void setkeyRemapEnable(boolean enable) {
        synchronized (KeyRemapManager.class) {
            remapEnabled = enable;
        }
    }

    public boolean getkeyRemapEnable() {
        synchronized (KeyRemapManager.class) {
            return remapEnabled;
        }
    }

    public void addDisabledKey(int keycode) {
        synchronized (KeyRemapManager.class) {
            disabledKeys.add(keycode);
        }
    }

    public void removeDisabledKey(int keycode) {
        synchronized (KeyRemapManager.class) {
            disabledKeys.remove(keycode);
        }
    }

    public List<Integer> getDisabledKeys() {
        synchronized (KeyRemapManager.class) {
            return new ArrayList<>(disabledKeys);
        }
    }

    public void mapKeyEntry(KeyEntry entry) {
        synchronized (KeyRemapManager.class) {
            keyEntries.put(entry.keycode, entry);
        }
    }

    public List<KeyEntry> getKeyList() {
        synchronized (KeyRemapManager.class) {
            return new ArrayList<>(keyEntries.values());
        }
    }
}
