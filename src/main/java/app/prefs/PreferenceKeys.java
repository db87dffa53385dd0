package app.prefs;

import rs.device.configurator.preferences.PreferencesManager;

public final class PreferenceKeys {
    public static String getDeleteTempFilesKey() {
        return PreferencesManager.DELETE_TEMP_FILES_CONST;
    }

    public static String getMountSdCardKey() {
        return PreferencesManager.MOUNT_SD_CARD_CONST;
    }
}
