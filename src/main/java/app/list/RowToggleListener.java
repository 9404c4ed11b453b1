/*
 * Handles a tap on a row's card. It flips the checkbox itself and mirrors the new state in
 * AppHelper.entries, then logs the list.
 */
package app.list;

import android.util.Log;
import android.view.View;

import app.settings.AppHelper;

import java.util.List;

public final class RowToggleListener implements View.OnClickListener {
    public final AppListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        List<String> entries;
        String tag;
        // Unlike the checkbox listener, this reads the state before flipping it, so the branches
        // are reversed.
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            // Removes one occurrence of the name only.
            AppHelper.entries.remove(holder.packageNameView.getText().toString().trim());
            entries = AppHelper.entries;
            tag = "ListAppsUnCheck";
        } else {
            holder.checkBox.setChecked(true);
            AppHelper.entries.add(holder.packageNameView.getText().toString().trim());
            entries = AppHelper.entries;
            tag = "ListAppsCheck";
        }
        Log.e(tag, entries.toString());
    }

    public RowToggleListener(AppListAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
