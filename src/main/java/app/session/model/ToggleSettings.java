/*
 * Immutable single flag saying whether the toggle settings are enabled.
 */
package app.session.model;

public class ToggleSettings {
    public final boolean enabled;

    public ToggleSettings(boolean isEnabled) {
        this.enabled = isEnabled;
    }
}
