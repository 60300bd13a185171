// Stand-in for firebase-datatransport's TransportRegistrar component factory (create = its lambda): builds
// the upload runtime for the app's context, an EventUploaderFactory whose get() makes an EventUploader.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

import app.upload.EventUploaderFactory;
import backends.BackendRegistry;
import runtime.RuntimeModule;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static EventUploaderFactory create(ComponentContainer container) {
        return new EventUploaderFactory(new RuntimeModule(container.get(Context.class), new BackendRegistry()));
    }
}
