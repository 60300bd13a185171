// Stand-in for the library's default task listener (read by ActionTask mode 1): it ignores the event.
package providers;

import events.Tasks;

public final class TaskListeners {
    public static final Tasks.TaskListener<Object> DEFAULT_LISTENER = event -> {
    };

    private TaskListeners() {
    }
}
