// Stand-in for the Datatransport runtime's SynchronizationGuard: runs a critical section under one lock,
// so store reads and writes of the uploader and the scheduler don't interleave.
package synchronization;

public class SynchronizationGuard {
    public interface CriticalSection {
        Object execute();
    }

    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }
}
