// Stand-in for Firebase Installations' StateListener (o8.i_2): a = onStateReached(entry), b = onException;
// a listener that answers true is done and is removed.
package o8;

public interface i_2 {
    boolean a(com.google.firebase.installations.local.PersistedInstallationEntry entry);

    boolean b(Exception e);
}
