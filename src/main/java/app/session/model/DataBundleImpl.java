/*
 * Immutable holder for a timestamp, session params, session values and toggles. Only the values
 * and toggles are reachable through the DataBundle interface.
 */
package app.session.model;

import data.SessionValues;

public class DataBundleImpl implements DataBundle {

    public final SessionParams params;
    public final long timestamp;
    public final ToggleSettings toggles;
    public final SessionValues values;

    /**
     * References are stored exactly as passed, and no argument is checked for null.
     */
    public DataBundleImpl(final long timestamp, final SessionParams params, final SessionValues values, final ToggleSettings toggles, int maxTo, int max) {
        this.params = params;
        this.timestamp = timestamp;
        this.values = values;
        this.toggles = toggles;
    }

    @Override
    public SessionValues getValues() {
        return this.values;
    }

    @Override
    public ToggleSettings getToggles() {
        return this.toggles;
    }
}
