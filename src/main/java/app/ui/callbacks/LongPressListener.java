/*
 * One shared long-click listener that calls AppHelper.requestLocalhost2 and then
 * requestLocalhost1, returning true so the long press counts as handled.
 */
package app.ui.callbacks;

import android.view.View;

import app.settings.AppHelper;

public final class LongPressListener implements View.OnLongClickListener
    {
        public static final LongPressListener instance = new LongPressListener();

        @Override
        public final boolean onLongClick(View v) {
            AppHelper.requestLocalhost2();
            AppHelper.requestLocalhost1();
            return true;
        }
    }
