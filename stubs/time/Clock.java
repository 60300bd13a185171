// Stand-in for the Datatransport runtime's Clock: getTime() in milliseconds.
package time;

public interface Clock {
    Clock WALL = System::currentTimeMillis;

    long getTime();
}
