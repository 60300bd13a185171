/*
 * Read-only view of a bundle's session values and its toggle settings.
 */
package app.session.model;

import data.SessionValues;

public interface DataBundle {
    SessionValues getValues();

    ToggleSettings getToggles();
}
