// Stand-in for the Datatransport runtime's TransportBackend: sends one batch and answers how it went.
package backends;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface TransportBackend {
    BackendResponse send(BackendRequest request);
}
