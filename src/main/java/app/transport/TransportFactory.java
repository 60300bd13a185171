package app.transport;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;

import app.throttle.ImpressionThrottle;
import app.throttle.ThrottleListener;

import q7.d_2;
import q7.f_2;
import q7.s_2;

/**
 * Which object a() builds depends only on factoryId: 0 goes to TransportRegistrar, and any other
 * value builds an ImpressionThrottle.
 */
public final class TransportFactory implements f_2 {
  public static final TransportFactory FIREBASE_FACTORY = new TransportFactory(0);
  public static final TransportFactory CONTEXT_COMPONENT_FACTORY = new TransportFactory(1);
  public final int factoryId;

  public TransportFactory(int factoryId) {
    this.factoryId = factoryId;
  }

  @Override
  public final Object a(d_2 container) {
    // Only 0 is special. Every other id, not just 1, takes the default branch and casts the
    // container to s_2.
    switch (factoryId) {
      case 0:
        return TransportRegistrar.a(container);
      default:
        s_2 restricted = (s_2) container;
        return new ImpressionThrottle(restricted.a(Context.class), restricted.b(ThrottleListener.class));
    }
  }
}
