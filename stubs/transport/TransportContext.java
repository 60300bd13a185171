// Stand-in for the Datatransport runtime's TransportContext: which backend events go to, and the extras
// sent with them. Equal contexts share one queue.
package transport;

import java.util.Arrays;
import java.util.Objects;

public final class TransportContext {
    private final String backendName;
    private final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TransportContext && backendName.equals(((TransportContext) o).backendName)
                && Arrays.equals(extras, ((TransportContext) o).extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName) * 31 + Arrays.hashCode(extras);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ")";
    }
}
