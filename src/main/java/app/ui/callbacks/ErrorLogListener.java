package app.ui.callbacks;

import android.os.Bundle;

/**
 * This listener is stateless, so one shared instance serves every request that uses it.
 */
public final class ErrorLogListener implements e.a.b.p.a
    {
        public static final ErrorLogListener instance = new ErrorLogListener();

        @Override
        public final void a(e.a.b.t error) {
            new Bundle().putString("exception", new StringBuilder("SA1").append(error.toString()).toString());
        }
    }
