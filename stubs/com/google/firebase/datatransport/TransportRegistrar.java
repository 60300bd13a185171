// Stand-in for firebase-datatransport's TransportRegistrar component factory (a = its lambda): builds the
// upload runtime for the app's context, an EventUploaderFactory whose get() makes an EventUploader.
package com.google.firebase.datatransport;

import android.content.Context;

import app.upload.EventUploaderFactory;
import backends.BackendRegistry;
import q7.d_2;
import runtime.RuntimeModule;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static EventUploaderFactory a(d_2 container) {
        return new EventUploaderFactory(new RuntimeModule(container.a(Context.class), new BackendRegistry()));
    }
}
