// Stand-in for the Datatransport runtime's BackendRegistry: the backends by name (the real one finds
// them in the manifest); get answers null for a name nobody registered.
package backends;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendRegistry {
    private final Map<String, TransportBackend> backends = new ConcurrentHashMap<>();

    public void register(String name, TransportBackend backend) {
        backends.put(name, backend);
    }

    public TransportBackend get(String name) {
        return backends.get(name);
    }
}
