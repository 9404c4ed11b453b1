/*
 * Lists every installed package in a RecyclerView through AppListAdapter. When the screen pauses
 * it saves AppHelper.entries under listbypass, and MainActivity.toggleConnection reads that value
 * back for OpenVPNService.start.
 */
package de.tallanix.vpn.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.tallanix.vpn.R;

import app.list.AppListAdapter;
import app.settings.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class ByPassSettings extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_pass_settings);
        List<String> packages = new ArrayList<>();
        // Flag 0 asks for all installed applications with no extra metadata; only the package
        // names are passed on.
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            packages.add(info.packageName);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AppListAdapter(this, packages));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving in onPause stores the choices whenever the screen is left, which comes before a
        // connection can be started from the main screen.
        AppHelper.store.putStringList("listbypass", AppHelper.entries);
    }
}
