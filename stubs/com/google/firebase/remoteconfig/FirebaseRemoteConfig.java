/*
 * Stand-in for Firebase Remote Config, its client and its server: the published values are the
 * .properties file that the system property "firebase.remoteconfig" names.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private Properties fetched;
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Reads the published values. The task fails when no file is set or it can't be read; the
     * values fetched before then stay.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty("firebase.remoteconfig");
        if (path == null) {
            return Tasks.forException(new IOException("firebase.remoteconfig is not set"));
        }
        Properties values = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the active ones; false when nothing new was fetched. */
    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public double getDouble(String key) {
        String value = active.getProperty(key);
        return value == null ? 0.0 : Double.parseDouble(value.trim());
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
