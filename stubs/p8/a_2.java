// Stand-in for Firebase Installations' FidListener (p8.a_2): a = onFidChanged(fid).
package p8;

public interface a_2 {
    void a(String fid);
}
