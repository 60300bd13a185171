// Stand-in for the task event that ActionTask mode 1 fans out to two listeners (a library lambda group's
// type): the value the task produced.
package events;

public class TaskEvent {
    public final Object value;

    public TaskEvent(Object value) {
        this.value = value;
    }
}
