/*
 * Checks that SingleEventListenerFactory gives OkHttp the single listener it was built with,
 * whatever the call. The client keeps the factory, and two separate calls, one new and one made
 * from the first call's request, both get the same instance.
 */
package lb;

import static org.junit.Assert.assertSame;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class EventListenerFactoryTest {
    @Test
    public void givesTheSameListenerForEveryCall() {
        EventListener listener = new EventListener() {
        };
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new SingleEventListenerFactory(listener)).build();
        // newCall only builds the call object and nothing is sent, so the address never needs to
        // be served.
        Call call = client.newCall(new Request.Builder().url("http://127.0.0.1/").build());
        assertSame(listener, client.eventListenerFactory().create(call));
        assertSame(listener, client.eventListenerFactory().create(client.newCall(call.request())));
    }
}
