// Stand-in for the Datatransport runtime's BackendRequest: the events of one batch and the context's
// extras.
package backends;

import java.util.List;

public final class BackendRequest {
    public final List<Object> events;
    public final byte[] extras;
    public final String origin;

    public BackendRequest(List<Object> events, byte[] extras, String origin) {
        this.events = events;
        this.extras = extras;
        this.origin = origin;
    }
}
