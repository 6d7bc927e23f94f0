/*
 * Builds a list of further apps from three string resources and sends the user to an app's store
 * page when its row is tapped. onCreate inflates the layout and calls initView. initView attaches
 * an AppsAdapter to the ListView, fills it through cargarApps, then sets the click listener in
 * actions. The adapter is the state that both loading and clicks read.
 */
package com.selvano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selvano.adaptador.Apps;
import com.selvano.adaptador.AppsAdapter;

/**
 * Lists the other apps from the resources; a tap opens that app's store page.
 */
public class MasAppsActivity extends AppCompatActivity {

    ListView listView;
    AppsAdapter adaptadorApps;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mas_apps);
        context = this;
        initView();
    }

    public void initView() {
        listView = (ListView) findViewById(R.id.listView_apps);
        adaptadorApps = new AppsAdapter(context, R.layout.app_item, this);
        listView.setAdapter(adaptadorApps);
        cargarApps();
        actions();
    }

    public void actions() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions follow the load order of cargarApps, so position i reads the
                // package at index i of the packages resource.
                String paquete = adaptadorApps.getItem(position).getPaquete();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paquete)));
            }
        });
    }

    public void cargarApps() {
        // Names, icons and packages are parallel ';'-separated lists.
        String[] nombres = getString(R.string.apps_nombre).split(";");
        String[] iconos = getString(R.string.apps_iconos).split(";");
        String[] paquetes = getString(R.string.apps_paquetes).split(";");
        // The count comes from the names list alone; the icon and package lists need at least as
        // many entries, or indexing them throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < nombres.length; i++) {
            adaptadorApps.addItem(new Apps(MainActivity.getImageId(context, iconos[i]), nombres[i], paquetes[i]));
        }
    }
}
