/*
 * Checks the home screen through the helpers lista, nombreFila, tocarFila and responderBloqueo,
 * which the screen tests also call to reach their activities. Each test launches the app with
 * Launcher.abrirApp, taps rows as the user would and reads the started intent from Robolectric's
 * shadow. Preferences written within a test stay for later launches in that test, which is how the
 * lock is shown to last across restarts. The three tests cover the row list, the lock dialog and
 * the more-apps screen.
 */
package com.selvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvano.adaptador.CategoriaAdapter;
import com.selvano.especiales.EspecialFraseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ListView lista(Activity activity) {
        return activity.findViewById(R.id.listView_categorias);
    }

    static String nombreFila(Activity activity, int fila) {
        return ((CategoriaAdapter) lista(activity).getAdapter()).getItem(fila).getNombre();
    }

    /** Taps a row of a list as the user does and returns the screen that it starts. */
    static Intent tocarFila(Activity activity, ListView lista, int fila) {
        // getView with a null convertView builds a fresh row, so the tap works even for rows not
        // laid out on screen; 0 is passed as the row id.
        lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, 0);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, and returns null when nothing was
        // started, which the lock checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the special row while it is locked and answers the dialog. */
    static void responderBloqueo(Activity inicio, int boton) {
        // A locked row starts nothing and shows a dialog instead, so the tap must return null
        // before the dialog is read.
        assertEquals(null, tocarFila(inicio, lista(inicio), 5));
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling afterwards lets the button's handler, and anything it posts, run before the
        // caller checks results.
        dialogo.getButton(boton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeListsCategoriesLockedSpecialRowAndMoreApps() throws Exception {
        Activity inicio = Launcher.abrirApp();
        assertEquals("Frases sobre imágenes", ((Toolbar) inicio.findViewById(R.id.toolbar)).getTitle().toString());
        ListView lista = lista(inicio);
        assertEquals(7, lista.getAdapter().getCount());
        String[] nombres = inicio.getString(R.string.categorias_nombre).split(";");
        for (int i = 0; i < nombres.length; i++) {
            assertEquals(nombres[i], nombreFila(inicio, i));
        }
        assertEquals("Frases especiales (bloqueado)", nombreFila(inicio, 5));
        assertEquals("Más aplicaciones", nombreFila(inicio, 6));
        // getChildAt needs the row to be laid out; child 0 is the first visible row.
        TextView nombre = lista.getChildAt(0).findViewById(R.id.textView_nombre);
        assertEquals("Amor", nombre.getText().toString());
        ImageView foto = lista.getChildAt(0).findViewById(R.id.imageView_imagen);
        // The row image arrives later, so the test polls up to 200 times at 20 ms, about four
        // seconds, idling the looper each time.
        for (int i = 0; i < 200 && foto.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(foto.getDrawable() != null);
        assertTrue(inicio.findViewById(R.id.adView).isShown());

        // A second launch keeps the locked row.
        assertEquals("Frases especiales (bloqueado)", nombreFila(Launcher.abrirApp(), 5));
    }

    @Test
    public void lockedRowAsksToShareAndYesUnlocksForGood() throws Exception {
        Activity inicio = Launcher.abrirApp();
        responderBloqueo(inicio, Dialog.BUTTON_NEGATIVE);
        // Declining starts no share and leaves the row locked.
        assertEquals(null, shadowOf(inicio).getNextStartedActivity());
        assertEquals("Frases especiales (bloqueado)", nombreFila(inicio, 5));

        // The row is still locked after no, so responderBloqueo's null check holds again.
        responderBloqueo(inicio, Dialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", envio.getType());
        assertEquals(inicio.getString(R.string.share_app), envio.getStringExtra(Intent.EXTRA_TEXT));
        // Unlocking renames row 5 in place without adding or removing rows.
        assertEquals(7, lista(inicio).getAdapter().getCount());
        assertEquals("Frases especiales", nombreFila(inicio, 5));

        // Unlocked after a restart too, and the row opens the special phrase screen.
        Activity otra = Launcher.abrirApp();
        assertEquals("Frases especiales", nombreFila(otra, 5));
        Intent frase = tocarFila(otra, lista(otra), 5);
        assertEquals(EspecialFraseActivity.class.getName(), frase.getComponent().getClassName());
    }

    @Test
    public void moreAppsListsAppsAndOpensTheirStorePage() throws Exception {
        Activity inicio = Launcher.abrirApp();
        Intent intent = tocarFila(inicio, lista(inicio), 6);
        assertEquals(MasAppsActivity.class.getName(), intent.getComponent().getClassName());
        Activity apps = Robolectric.buildActivity(MasAppsActivity.class, intent).setup().get();
        ListView lista = apps.findViewById(R.id.listView_apps);
        assertEquals(2, lista.getAdapter().getCount());
        android.view.View fila = lista.getAdapter().getView(1, null, lista);
        assertEquals("Chistes cortos", ((TextView) fila.findViewById(R.id.textView_nombre)).getText().toString());
        assertTrue(fila.findViewById(R.id.imageView_icono) instanceof ImageView);

        Intent tienda = tocarFila(apps, lista, 1);
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals(Uri.parse("market://details?id=com.selvano.chistes"), tienda.getData());
    }
}
