// Stand-in for Firebase Installations' PersistedInstallationEntry (q8.d_2): a = authToken, b = expiresIn
// (s), c = fid, f = registration status, g = token creation time (epoch s); h = isErrored, i =
// isNotGenerated, j = isRegistered.
package q8;

public abstract class d_2 {
    public abstract String a();

    public abstract long b();

    public abstract String c();

    public abstract c_2.a_2 f();

    public abstract long g();

    public boolean h() {
        return f() == c_2.a_2.REGISTER_ERROR;
    }

    public boolean i() {
        return f() == c_2.a_2.NOT_GENERATED || f() == c_2.a_2.ATTEMPT_MIGRATION;
    }

    public boolean j() {
        return f() == c_2.a_2.REGISTERED;
    }
}
