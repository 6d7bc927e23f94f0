/*
 * Shows the home screen: a toolbar, a banner ad and a list of categories built from
 * semicolon-separated string resources, followed by special rows whose choice depends on the lock
 * state kept by Utils. onCreate locks on first launch and then calls initView. initView attaches a
 * CategoriaAdapter, fills it through cargarCategorias and cargarEspecial, and installs the click
 * handler. Clicks are routed by position: ordinary categories open Galeria, the second-to-last row
 * opens EspecialFraseActivity or the unlock dialog, and the last row opens MasAppsActivity.
 * Accepting the dialog unlocks and rebuilds the list.
 */
package com.selvano;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selvano.Utils.Utils;
import com.selvano.adaptador.Categoria;
import com.selvano.adaptador.CategoriaAdapter;
import com.selvano.especiales.EspecialFraseActivity;

public class MainActivity extends AppCompatActivity {

    ListView listView;
    CategoriaAdapter adaptadorCategorias;
    Context context;
    Activity activity;
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));

        context = this;
        // getParent() returns the containing activity only when this one is embedded and null for
        // a normal launch; the value is only passed on to the adapter.
        activity = getParent();
        utils = new Utils(context);
        // Locks the special row when Utils reports a first run, then calls unLockFirstTime to
        // clear that first-run condition.
        if(utils.isFirstTimeLock()) {
            utils.bloquear();
            utils.unLockFirstTime();
        }

        initView();
        ads();
    }

    public void ads(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void initView() {
        listView = (ListView) findViewById(R.id.listView_categorias);
        // The adapter must exist before cargarCategorias and actions run, because both read it.
        adaptadorCategorias = new CategoriaAdapter(context, R.layout.categoria_item, activity);
        listView.setAdapter(adaptadorCategorias);
        cargarCategorias();
        actions();
    }

    public void actions() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Categories come first, so a position here equals the index in categorias_nombre.
                // The last two rows come from cargarEspecial. Example: 5 categories plus two
                // special rows give size 7; positions 0-4 open Galeria, 5 is the special row and 6
                // opens MasAppsActivity.
                if (position < adaptadorCategorias.getList().size() - 2) {
                    Intent intent = new Intent(context, Galeria.class);
                    intent.putExtra("categoria", position);
                    intent.putExtra("nombre", adaptadorCategorias.getList().get(position).getNombre());
                    startActivity(intent);

                } else if (position == adaptadorCategorias.getList().size() - 2) {
                    // While locked, the special row shows the dialog instead of opening
                    // EspecialFraseActivity.
                    if(utils.isLock()) {
                        showAlertLock();
                    } else {
                        Intent intent = new Intent(context, EspecialFraseActivity.class);
                        startActivity(intent);
                    }

                } else if(position == adaptadorCategorias.getList().size() - 1) {
                    Intent intent = new Intent(context, MasAppsActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void showAlertLock() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.bloqueo_titulo));
        builder.setMessage(getResources().getString(R.string.bloqueo_mensaje));
        builder.setPositiveButton(getString(R.string.bloqueo_si), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Unlocking before cargarCategorias lets the rebuilt list pick the unlocked
                // special entry (index 1) in place of the locked one (index 0).
                utils.shareApp(getString(R.string.share_app));
                utils.desbloquear();
                cargarCategorias();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.bloqueo_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void cargarCategorias() {
        // resetAdaptador swaps in an empty list without notifying; the addItem calls that follow
        // trigger the refresh.
        adaptadorCategorias.resetAdaptador();
        // Names and images are parallel arrays split on ';'. The image array needs at least as
        // many entries as the name array, or indexing throws ArrayIndexOutOfBoundsException.
        String[] nombreCategorias = context.getResources().getString(R.string.categorias_nombre).split(";");
        String[] fotoCategorias = context.getResources().getString(R.string.categorias_fotos).split(";");
        for (int i = 0; i < nombreCategorias.length; i++) {
            adaptadorCategorias.addItem(new Categoria(getImageId(context, fotoCategorias[i]), nombreCategorias[i]));
        }
        cargarEspecial();
    }

    public void cargarEspecial(){
        String[] nombreCategorias = context.getResources().getString(R.string.especiales_nombre).split(";");
        String[] fotoCategorias = context.getResources().getString(R.string.especiales_imagen).split(";");
        for (int i = 0; i < nombreCategorias.length; i++) {
            // Adds one of the first two entries according to the lock state, plus entry 2 when
            // present. Entries past index 2 are skipped. Locked gives entries 0 and 2; unlocked
            // gives entries 1 and 2.
            if(utils.isLock() && i == 0){
                adaptadorCategorias.addItem(new Categoria(getImageId(context, fotoCategorias[i]), nombreCategorias[i]));
            } else if(!utils.isLock() && i == 1){
                adaptadorCategorias.addItem(new Categoria(getImageId(context, fotoCategorias[i]), nombreCategorias[i]));
            } else if(i==2) {
                adaptadorCategorias.addItem(new Categoria(getImageId(context, fotoCategorias[i]), nombreCategorias[i]));
            }

        }
    }

    public static int getImageId(Context context, String imageName) {
        // Looks up a drawable by name at runtime; getIdentifier returns 0 when no drawable has
        // that name.
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
