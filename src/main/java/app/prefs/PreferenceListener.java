package app.prefs;

public interface PreferenceListener {

    void onChangePreferences(String key, Object value);
    Object onReceivePreferences(String key);

}
