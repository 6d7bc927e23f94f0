/*
 * Gives tests and the start command one way to launch the app, and prints the home screen.
 * abrirApp resolves the launcher activity through the package manager instead of naming a class,
 * so a change of entry activity in the manifest is picked up. start uses it and walks the home
 * adapter to print each row's name and drawable entry name.
 */
package com.selvano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.selvano.adaptador.Categoria;
import com.selvano.adaptador.CategoriaAdapter;

/**
 * The start command (README): finds the manifest's launcher activity, creates it as Android would
 * and prints what the home screen shows. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public static Activity abrirApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is taken; an app with no launcher activity makes get(0) throw
        // IndexOutOfBoundsException.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> clase = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume and makes the window visible; the intent carries the
        // explicit class, so the activity sees a launcher-style intent.
        Activity inicio = Robolectric.buildActivity(clase, main.setClassName(app, info.activityInfo.name)).setup().get();
        // Running queued main-thread work lets the screen finish what it posted during setup
        // before callers inspect it.
        ShadowLooper.idleMainLooper();
        return inicio;
    }

    @Test
    public void start() throws Exception {
        Activity inicio = abrirApp();
        Toolbar toolbar = inicio.findViewById(R.id.toolbar);
        System.out.println("Título: " + toolbar.getTitle());
        ListView lista = inicio.findViewById(R.id.listView_categorias);
        CategoriaAdapter adaptador = (CategoriaAdapter) lista.getAdapter();
        for (int i = 0; i < adaptador.getCount(); i++) {
            Categoria fila = adaptador.getItem(i);
            System.out.println("Fila " + i + ": " + fila.getNombre() + " (imagen "
                    + inicio.getResources().getResourceEntryName(fila.getResource()) + ")");
        }
    }
}
