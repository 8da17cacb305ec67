/*
 * Process-wide holder for an enabled flag, a fault-code settings response, and a list of
 * name/path/label entries. getInstance creates the one instance lazily, the setters return the
 * holder so calls can be chained, and settings and entries stay null until set.
 */
package app.state;

import app.proto.FaultCodeListResponse;

import java.util.List;

public class SettingsHolder {
    /**
     * volatile so a thread that sees a non-null instance also sees it fully built; the second null
     * check inside the lock stops two threads from each creating one.
     */
    private static volatile SettingsHolder instance;
    public static SettingsHolder getInstance(){
        if (instance == null) {
            synchronized (SettingsHolder.class) {
                if (instance == null) {
                    instance = new SettingsHolder();
                }
            }
        }
        return instance;
    }

    public static class Entry {
        public String name = "";
        public String path = "";
        public String label = "";
    }

    private boolean enabled = false;
    private FaultCodeListResponse settings;
    private List<Entry> entries;

    private SettingsHolder(){}

    public List<Entry> getEntries() {
        return entries;
    }

    public FaultCodeListResponse getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SettingsHolder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public SettingsHolder setEntries(List<Entry> entries) {
        this.entries = entries;
        return this;
    }

    public SettingsHolder setSettings(FaultCodeListResponse settings) {
        this.settings = settings;
        return this;
    }
}
