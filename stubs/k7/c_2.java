// Stand-in for Firebase's FirebaseException (k7.c_2).
package k7;

public class c_2 extends Exception {
    public c_2() {
    }

    public c_2(String message) {
        super(message);
    }
}
