/*
 * Handles a tap on a row's checkbox by adding its package name to AppHelper.entries or removing
 * it, matching the state the checkbox has just switched to, then logs the list.
 */
package app.list;

import android.util.Log;
import android.view.View;

import app.settings.AppHelper;

import java.util.List;

public final class CheckClickListener implements View.OnClickListener {
    public final AppListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        List<String> entries;
        String tag;
        // The checkbox has already toggled by the time its click listener runs, so this is the new
        // state.
        if (holder.checkBox.isChecked()) {
            AppHelper.entries.add(holder.packageNameView.getText().toString().trim());
            entries = AppHelper.entries;
            tag = "ListAppsCheck";
        } else {
            // List.remove(Object) drops only the first equal entry; three calls remove up to three
            // copies of the same name.
            AppHelper.entries.remove(holder.packageNameView.getText().toString().trim());
            AppHelper.entries.remove(holder.packageNameView.getText().toString().trim());
            AppHelper.entries.remove(holder.packageNameView.getText().toString().trim());
            entries = AppHelper.entries;
            tag = "ListAppsUnCheck";
        }
        // Logs the whole current list at error level after each change.
        Log.e(tag, entries.toString());
    }

    public CheckClickListener(AppListAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
