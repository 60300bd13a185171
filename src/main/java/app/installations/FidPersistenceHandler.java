package app.installations;

import tasks.TaskCompletionSource;

public class FidPersistenceHandler implements o8.i_2 {
    public final TaskCompletionSource<String> idTaskSource;

    public FidPersistenceHandler(TaskCompletionSource<String> source) {
        this.idTaskSource = source;
    }

    @Override
    public boolean a(q8.d_2 prefs) {
        if (!(prefs.f() == q8.c_2.a_2.UNREGISTERED || prefs.j() || prefs.h())) {
            return false;
        }
        this.idTaskSource.trySetResult(prefs.c());
        return true;
    }

    @Override
    public boolean b(Exception e) {
        return false;
    }
}
