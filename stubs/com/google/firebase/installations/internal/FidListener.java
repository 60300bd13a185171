// Stand-in for Firebase Installations' FidListener.
package com.google.firebase.installations.internal;

public interface FidListener {
    void onFidChanged(String fid);
}
