// Stand-in for the library holder of the task-listener interface that ActionTask mode 1 implements.
package events;

public final class Tasks {
    private Tasks() {
    }

    public interface TaskListener<T> {
        void onTaskEvent(TaskEvent event);
    }
}
