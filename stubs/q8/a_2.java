// Stand-in for Firebase Installations' AutoValue_PersistedInstallationEntry (q8.a_2): b_4 = fid, c =
// registration status.
package q8;

public final class a_2 extends d_2 {
    public final String b_4;
    public final c_2.a_2 c;
    public final String authToken;
    public final long expiresIn;
    public final long creationTime;

    public a_2(String fid, c_2.a_2 status, String authToken, long expiresIn, long creationTime) {
        this.b_4 = fid;
        this.c = status;
        this.authToken = authToken;
        this.expiresIn = expiresIn;
        this.creationTime = creationTime;
    }

    @Override
    public String a() {
        return authToken;
    }

    @Override
    public long b() {
        return expiresIn;
    }

    @Override
    public String c() {
        return b_4;
    }

    @Override
    public c_2.a_2 f() {
        return c;
    }

    @Override
    public long g() {
        return creationTime;
    }
}
