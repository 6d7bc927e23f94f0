/*
 * Holds the tests that both picture screens must pass. A subclass supplies abrir, which opens its
 * screen from the app's start, and imagenes, the drawable names in the order next walks through.
 * Every test first stores abrir's result in pantalla, which all helpers read, so no helper may run
 * before that. tocar clicks and idles the main looper so the screen's reaction is done before the
 * next check. imagen names the shown picture by its drawable entry so it can be compared with
 * imagenes. Reflection reaches the screen's antes field for the interstitial timing test.
 */
package com.selvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Jobs 3 to 11, which Galeria and EspecialFondoActivity both do over the same layout ids.
 */
public abstract class PantallaTest {

    /** Opens the screen from the app's start. */
    protected abstract Activity abrir() throws Exception;

    /** The drawable names that the screen goes through, in their order. */
    protected abstract List<String> imagenes(Activity pantalla);

    protected Activity pantalla;

    protected void tocar(int id) {
        pantalla.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected boolean visible(int id) {
        return pantalla.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected TextView texto() {
        return pantalla.findViewById(R.id.textView_texto);
    }

    protected String imagen() {
        ImageView imagen = pantalla.findViewById(R.id.imageView_imagen);
        // The drawable's source resource id is turned into its entry name, such as amistad_1, for
        // comparison.
        int id = shadowOf(imagen.getDrawable()).getCreatedFromResId();
        return pantalla.getResources().getResourceEntryName(id);
    }

    /** The screen's time of the last interstitial shown. */
    private Field campoAntes() throws Exception {
        // getDeclaredField looks only at the screen's own class, so antes must be declared there
        // and not in a superclass; a missing field throws NoSuchFieldException.
        Field campo = pantalla.getClass().getDeclaredField("antes");
        campo.setAccessible(true);
        return campo;
    }

    private Date antes() throws Exception {
        return (Date) campoAntes().get(pantalla);
    }

    private void setAntes(Date antes) throws Exception {
        campoAntes().set(pantalla, antes);
    }

    /** FileProvider keeps the roots that it read for the first test's data folder. */
    @Before
    public void olvidarRaices() throws Exception {
        // Clearing the private static sCache map before each test makes FileProvider read the
        // current test's folders again, so share Uris resolve to files that exist. The field name
        // belongs to the support library, and a rename would make this throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void nextAndBackWrapAtBothEnds() throws Exception {
        pantalla = abrir();
        List<String> lista = imagenes(pantalla);
        int inicio = lista.indexOf(imagen());
        for (int i = 1; i <= lista.size(); i++) {
            tocar(R.id.imageButton_next);
            // With 3 pictures and a start at index 1, next should show 2, 0, then 1 again.
            assertEquals(lista.get((inicio + i) % lista.size()), imagen());
        }
        for (int i = 1; i <= lista.size(); i++) {
            tocar(R.id.imageButton_back);
            // Adding the size keeps the dividend non-negative, since Java's % keeps the sign; from
            // index 1, back shows 0, 2, then 1.
            assertEquals(lista.get((inicio - i + lista.size()) % lista.size()), imagen());
        }
    }

    @Test
    public void editShowsMenusAndHomeAndBackReturnThenClose() throws Exception {
        pantalla = abrir();
        tocar(R.id.imageButton_edit);
        assertTrue(visible(R.id.linearLayout_menuSup) && visible(R.id.linearLayout_menuEdit));
        assertTrue(!visible(R.id.linearLayout_menuInferior));
        shadowOf(pantalla).clickMenuItem(android.R.id.home);
        assertTrue(visible(R.id.linearLayout_menuInferior) && !visible(R.id.linearLayout_menuEdit));
        assertTrue(!visible(R.id.linearLayout_menuSup) && !pantalla.isFinishing());

        tocar(R.id.imageButton_edit);
        tocar(R.id.imageButton_move);
        // Back from move mode goes straight to the bottom menu, not to the edit menu.
        pantalla.onBackPressed();
        assertTrue(visible(R.id.linearLayout_menuInferior) && !pantalla.isFinishing());
        assertTrue(!visible(R.id.FrameLayout_positions) && !visible(R.id.linearLayout_menuOk));

        pantalla.onBackPressed();
        assertTrue(pantalla.isFinishing());
    }

    @Test
    public void arrowsMoveTheTextOnTheGridAndHoldAtTheEdges() throws Exception {
        pantalla = abrir();
        tocar(R.id.imageButton_edit);
        tocar(R.id.imageButton_move);
        assertTrue(visible(R.id.FrameLayout_positions) && visible(R.id.linearLayout_menuOk));
        assertTrue(!visible(R.id.linearLayout_menuEdit) && !visible(R.id.linearLayout_menuSup));

        // Two ups and two lefts check that the text holds at the top-left cell instead of moving
        // past it.
        tocar(R.id.imageView_arriba);
        tocar(R.id.imageView_arriba);
        tocar(R.id.imageView_izquierda);
        tocar(R.id.imageView_izquierda);
        int[] reglas = ((RelativeLayout.LayoutParams) texto().getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.ALIGN_PARENT_LEFT]);
        // Rules are 0 or RelativeLayout.TRUE, which is -1, so a sum of 0 means neither centring
        // rule is set.
        assertEquals(0, reglas[RelativeLayout.CENTER_VERTICAL] + reglas[RelativeLayout.CENTER_HORIZONTAL]);

        // Three downs from the top go top, centre, bottom and then hold; one right from the left
        // edge lands in the centre column.
        tocar(R.id.imageView_abajo);
        tocar(R.id.imageView_abajo);
        tocar(R.id.imageView_abajo);
        tocar(R.id.imageView_derecha);
        reglas = ((RelativeLayout.LayoutParams) texto().getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, reglas[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(0, reglas[RelativeLayout.ALIGN_PARENT_TOP] + reglas[RelativeLayout.ALIGN_PARENT_LEFT]);

        tocar(R.id.imageButton_ok);
        assertTrue(visible(R.id.linearLayout_menuEdit) && visible(R.id.linearLayout_menuSup));
        assertTrue(!visible(R.id.FrameLayout_positions) && !visible(R.id.linearLayout_menuOk));
    }

    @Test
    public void colourTextSizeAndFontDialogsChangeTheText() throws Exception {
        pantalla = abrir();
        tocar(R.id.imageButton_edit);

        tocar(R.id.imageButton_color);
        AlertDialog colores = (AlertDialog) ShadowDialog.getLatestDialog();
        AdapterView<?> rejilla = (AdapterView<?>) shadowOf(colores).getView();
        assertEquals(10, rejilla.getCount());
        // The grid is clicked with a null view at position 2, whose colour is #F44336, and the
        // dialog must close after the choice.
        rejilla.performItemClick(null, 2, 0);
        assertEquals(Color.parseColor("#F44336"), texto().getCurrentTextColor());
        assertTrue(!colores.isShowing());

        String antes = texto().getText().toString();
        tocar(R.id.imageButton_editText);
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialogo).getView()).setText("Otra frase");
        // Cancelling must leave the text as it was; reopening then shows the current text in the
        // field.
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(antes, texto().getText().toString());
        tocar(R.id.imageButton_editText);
        dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(antes, ((EditText) shadowOf(dialogo).getView()).getText().toString());
        ((EditText) shadowOf(dialogo).getView()).setText("Otra frase");
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Otra frase", texto().getText().toString());

        // Option 0 is size, where position 4 gives 10 sp; option 1 is font, where position 1 gives
        // DejaVuSerif.
        elegirEnMenuFuente(0, 4);
        assertEquals(10f * pantalla.getResources().getDisplayMetrics().scaledDensity, texto().getTextSize(), 0.01);
        elegirEnMenuFuente(1, 1);
        assertEquals("fonts/DejaVuSerif.ttf", shadowOf(texto().getTypeface()).getFontDescription().getFamilyName());
    }

    private void elegirEnMenuFuente(int opcion, int posicion) {
        tocar(R.id.imageButton_font);
        // The option menu is a support AlertDialog with a list, while the dialog it opens is a
        // framework AlertDialog with its own adapter view, hence the two casts.
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, menu.getListView().getCount());
        menu.getListView().performItemClick(null, opcion, 0);
        // Idling lets the second dialog appear before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AdapterView<?> lista = (AdapterView<?>) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        lista.performItemClick(null, posicion, 0);
    }

    @Test
    public void shareButtonsSendThePictureAreaAsPngWithTheShareText() throws Exception {
        pantalla = abrir();
        // sharedown is on the bottom menu and shareup on the edit menu, so edit is opened between
        // the two checks.
        tocar(R.id.imageButton_sharedown);
        comprobarEnvio();
        tocar(R.id.imageButton_edit);
        tocar(R.id.imageButton_shareup);
        comprobarEnvio();
    }

    private void comprobarEnvio() throws Exception {
        Intent chooser = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("image/png", envio.getType());
        assertEquals(pantalla.getString(R.string.share_imagen), envio.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = envio.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        // Reading the content Uri through the resolver shows that the FileProvider path maps to a
        // written file.
        try (InputStream png = pantalla.getContentResolver().openInputStream(uri)) {
            assertPng(png.readAllBytes());
        }
    }

    private static void assertPng(byte[] bytes) {
        // A PNG starts with an 8-byte signature whose bytes 1 to 3 are the ASCII letters PNG, so
        // this checks the header and that data follows it.
        assertTrue(bytes.length > 8);
        assertEquals("PNG", new String(bytes, 1, 3));
    }

    @Test
    public void saveStoresThePictureAreaAmongThePicturesThenToasts() throws Exception {
        pantalla = abrir();
        tocar(R.id.imageButton_edit);
        tocar(R.id.imageButton_save);

        ContentResolver resolver = pantalla.getContentResolver();
        Uri fotos = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor fila = resolver.query(fotos, null, null, null, null)) {
            // Exactly one row means each test starts with an empty picture store and a single save
            // adds one entry.
            assertEquals(1, fila.getCount());
            fila.moveToFirst();
            assertEquals("image/png", fila.getString(fila.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)));
            long id = fila.getLong(fila.getColumnIndex(MediaStore.Images.Media._ID));
            try (InputStream png = resolver.openInputStream(ContentUris.withAppendedId(fotos, id))) {
                assertPng(png.readAllBytes());
            }
        }
        assertEquals(pantalla.getString(R.string.download), ShadowToast.getTextOfLatestToast());
    }

    /** Goes to the other pictures and lands on picture 0 again. */
    private void volverAPrimera(List<String> lista) {
        // do-while moves at least once, so even when the last picture already shows, the screen
        // passes through picture 0 and comes back to the last; the last name must appear, or the
        // loop never ends.
        do {
            tocar(R.id.imageButton_next);
        } while (!imagen().equals(lista.get(lista.size() - 1)));
        tocar(R.id.imageButton_next);
    }

    @Test
    public void interstitialShowsOnPictureZeroAtMostEverySixtySecondsAndOnEdit() throws Exception {
        pantalla = abrir();
        List<String> lista = imagenes(pantalla);
        volverAPrimera(lista);
        // The first arrival at picture 0 records a time, so an interstitial was shown.
        assertNotNull(antes());

        Date hace45 = new Date(System.currentTimeMillis() - 45000);
        setAntes(hace45);
        volverAPrimera(lista);
        // 45 seconds is under the limit, so the time stays as set.
        assertEquals(hace45, antes());

        Date hace60 = new Date(System.currentTimeMillis() - 60000);
        setAntes(hace60);
        volverAPrimera(lista);
        // A time 60 seconds back is at the limit, so arriving at picture 0 replaces it.
        assertNotEquals(hace60, antes());

        setAntes(hace60);
        tocar(R.id.imageButton_edit);
        // Opening edit shows an interstitial under the same 60-second rule.
        assertNotEquals(hace60, antes());
    }
}
