package app.settings;

public final class ReloadOnResponse implements e.a.b.o.b_2 {
    public static final ReloadOnResponse INSTANCE = new ReloadOnResponse();

    @Override
    public final void a(e.a.b.n request) {
        AppHelper.onRequestFinished();
    }
}
