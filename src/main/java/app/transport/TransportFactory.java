package app.transport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.datatransport.TransportRegistrar;

import app.throttle.ImpressionThrottle;
import app.throttle.ThrottleListener;

/**
 * Which object create() builds depends only on factoryId: 0 goes to TransportRegistrar, and any other
 * value builds an ImpressionThrottle.
 */
public final class TransportFactory implements ComponentFactory {
  public static final TransportFactory FIREBASE_FACTORY = new TransportFactory(0);
  public static final TransportFactory CONTEXT_COMPONENT_FACTORY = new TransportFactory(1);
  public final int factoryId;

  public TransportFactory(int factoryId) {
    this.factoryId = factoryId;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Only 0 is special. Every other id, not just 1, takes the default branch and casts the
    // container to RestrictedComponentContainer.
    switch (factoryId) {
      case 0:
        return TransportRegistrar.create(container);
      default:
        RestrictedComponentContainer restricted = (RestrictedComponentContainer) container;
        return new ImpressionThrottle(restricted.get(Context.class), restricted.setOf(ThrottleListener.class));
    }
  }
}
