// Stand-in for the Datatransport runtime's TimeModule factory: the wall clock the uploader reads.
package runtime;

import injection.Factory;
import time.Clock;

public final class ClockFactory implements Factory<Clock> {
    public final Factory previous;
    public final int kind;

    public ClockFactory(Factory previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public Clock get() {
        return Clock.WALL;
    }
}
