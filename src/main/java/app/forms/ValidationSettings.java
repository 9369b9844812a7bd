package app.forms;

import android.content.Context;

/**
 * Process-wide settings of the form validation: the context used to resolve error strings and the
 * delays that every ValidatedField reads when it is constructed. The Application installs it.
 */
public class ValidationSettings {
    private static ValidationSettings instance;

    public final Config config = new Config();
    public Context context;

    public static synchronized ValidationSettings getInstance() {
        if (instance == null) {
            instance = new ValidationSettings();
        }
        return instance;
    }

    public static void install(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static class Config {
        public long delayMs = 500;
        public long checkDelayMs = 500;
    }
}
