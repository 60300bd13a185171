package app.installations;

public class FidPersistenceHandler implements o8.i_2 {
    public final e5.i_2<String> idTaskSource;

    public FidPersistenceHandler(e5.i_2<String> source) {
        this.idTaskSource = source;
    }

    @Override
    public boolean a(q8.d_2 prefs) {
        if (!(prefs.f() == q8.c_2.a_2.UNREGISTERED || prefs.j() || prefs.h())) {
            return false;
        }
        this.idTaskSource.b(prefs.c());
        return true;
    }

    @Override
    public boolean b(Exception e) {
        return false;
    }
}
