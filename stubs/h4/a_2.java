// Stand-in for the merged class (h4.a_2) that holds Firebase Installations' SystemClock: constructed with
// its kind (4 = the clock); m_3 is the shared instance.
package h4;

public final class a_2 {
    public static a_2 m_3;
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
