/*
 * Shows installed packages as checkable rows and keeps the chosen package names in the shared
 * static list AppHelper.entries. The constructor loads that list from the saved "listbypass"
 * preference. onBindViewHolder fills each row with the app's label, icon and package name, and
 * checks the row when its name is in the list. The two click listeners it attaches then add or
 * remove that name. The constructor must run before any row binds, because binding reads the list
 * it creates.
 */
package app.list;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AppHelper;
import app.settings.PrefsStore;

import de.tallanix.vpn.Application;
import de.tallanix.vpn.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows and for looking up package labels and icons.
     */
    public Context context;
    /**
     * Package names in display order; the row count and each row's position come from this list.
     */
    public List<String> packages;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;

        public CheckBox checkBox;
        public ImageView iconView;
        public TextView labelView;
        public TextView packageNameView;

        public ViewHolder(View view) {
            super(view);

            this.cardView = view.findViewById(R.id.card_view);
            this.iconView = view.findViewById(R.id.imageview);
            this.labelView = view.findViewById(R.id.Apk_Name);
            this.packageNameView = view.findViewById(R.id.Apk_Package_Name);
            this.checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public AppListAdapter(Context context, List<String> packages) {
        this.context = context;
        this.packages = packages;
        // AppHelper.store must be set before this adapter is built; requireNonNull throws a
        // NullPointerException otherwise.
        PrefsStore store = AppHelper.store;
        Objects.requireNonNull(store);
        // Load the saved bypass list once; binds then read the list the checks change
        AppHelper.entries = new ArrayList(Arrays.asList(TextUtils.split(store.prefs.getString("listbypass", ""), "‚‗‚")));
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }

    @Override 
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_adapter_custom_app_list, parent, false));
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String packageName = this.packages.get(position);
        PackageManager packageManager = context.getPackageManager();
        boolean selected = false;
        String label;
        try {
            // A package that is no longer installed throws NameNotFoundException and gets a blank
            // label.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                label = (String) packageManager.getApplicationLabel(applicationInfo);
            } else {
                label = "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            label = "";
        }
        Drawable drawable;
        try {
            // If the icon lookup fails, the app's own launcher icon is shown instead.
            drawable = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
            drawable = Application.instance.getDrawable(R.drawable.ic_launcher);
        }
        holder.labelView.setText(label);
        holder.packageNameView.setText(packageName);
        holder.iconView.setImageDrawable(drawable);
        // Linear scan that stops at the first equal name; each bind costs one pass over the saved
        // list.
        Iterator<String> it = AppHelper.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().equals(packageName)) {
                    selected = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Rows are recycled, so the check state is reset on every bind rather than kept from the
        // previous package.
        holder.checkBox.setChecked(selected);
        // New listeners are attached on every bind. They read the package name from
        // packageNameView when clicked, so they always act on the package the row currently shows.
        holder.checkBox.setOnClickListener(new CheckClickListener(holder));
        holder.cardView.setOnClickListener(new RowToggleListener(holder));
    }
}
