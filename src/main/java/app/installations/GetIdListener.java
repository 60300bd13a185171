/*
 * Completes a pending installation-ID task once the persisted installation entry reaches a settled
 * state. Returning true from onStateReached ends the listening. onException always returns false,
 * so an error never completes the task here.
 */
package app.installations;

import com.google.firebase.installations.StateListener;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

import tasks.TaskCompletionSource;

public class GetIdListener implements StateListener {
    public final TaskCompletionSource<String> idTaskSource;

    public GetIdListener(TaskCompletionSource<String> source) {
        this.idTaskSource = source;
    }

    @Override
    public boolean onStateReached(PersistedInstallationEntry entry) {
        // Settled means unregistered, registered or errored. Any other status returns false, which
        // keeps this listener waiting for a later state.
        if (!(entry.getRegistrationStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED || entry.isRegistered() || entry.isErrored())) {
            return false;
        }
        this.idTaskSource.trySetResult(entry.getFirebaseInstallationId());
        return true;
    }

    @Override
    public boolean onException(Exception e) {
        return false;
    }
}
