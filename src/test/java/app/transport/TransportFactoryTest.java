/*
 * Builds components from TransportFactory's two factories against a stub container. One factory
 * yields an ImpressionThrottle through a RestrictedComponentContainer that lets only Context and
 * ThrottleListener through; the other yields an EventUploaderFactory whose EventUploader must hold
 * the context and share one event store with its scheduler.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.RestrictedComponentContainer;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.throttle.ImpressionThrottle;
import app.throttle.ThrottleListener;
import app.upload.EventUploader;
import app.upload.EventUploaderFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The stub answers every get by casting the application context to the requested type, so a
     * request for a type the application is not an instance of throws ClassCastException; setOf is
     * always empty.
     */
    private final ComponentContainer components = new ComponentContainer() {
        @Override
        public <T> T get(Class<T> type) {
            return type.cast(context);
        }

        @Override
        public <T> Set<T> setOf(Class<T> type) {
            return Collections.emptySet();
        }
    };

    @Test
    public void buildsTheThrottleAndTheUploadRuntime() {
        // These two classes are the dependencies the restricted container lets through to the
        // stub.
        Set<Class<?>> deps = new HashSet<>();
        deps.add(Context.class);
        deps.add(ThrottleListener.class);
        ImpressionThrottle throttle = (ImpressionThrottle) TransportFactory.CONTEXT_COMPONENT_FACTORY.create(new RestrictedComponentContainer(deps, components));
        // A fresh key returns 4 on its first call, the same code ImpressionThrottleTest expects.
        assertEquals(4, throttle.shouldShow("fire-transport"));

        EventUploader uploader = (EventUploader) ((EventUploaderFactory) TransportFactory.FIREBASE_FACTORY.create(components)).get();
        assertSame(context, uploader.context);
        // This is an identity check: the uploader and its scheduler must share one EventStore
        // instance, not two equal ones.
        assertSame(uploader.eventStore, uploader.scheduler.eventStore);
    }
}
