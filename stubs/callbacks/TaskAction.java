// Stand-in for the library completion callback that ActionTask mode 2 implements: onComplete(null) on
// success, else with the failure.
package callbacks;

public interface TaskAction {
    void onComplete(Exception exc);
}
