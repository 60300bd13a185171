package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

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
import q7.d_2;
import q7.s_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final d_2 components = new d_2() {
        @Override
        public <T> T a(Class<T> type) {
            return type.cast(context);
        }

        @Override
        public <T> Set<T> b(Class<T> type) {
            return Collections.emptySet();
        }
    };

    @Test
    public void buildsTheThrottleAndTheUploadRuntime() {
        Set<Class<?>> deps = new HashSet<>();
        deps.add(Context.class);
        deps.add(ThrottleListener.class);
        ImpressionThrottle throttle = (ImpressionThrottle) TransportFactory.CONTEXT_COMPONENT_FACTORY.a(new s_2(deps, components));
        assertEquals(4, throttle.shouldShow("fire-transport"));

        EventUploader uploader = (EventUploader) ((EventUploaderFactory) TransportFactory.FIREBASE_FACTORY.a(components)).get();
        assertSame(context, uploader.context);
        assertSame(uploader.eventStore, uploader.scheduler.eventStore);
    }
}
