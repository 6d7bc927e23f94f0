/*
 * Runs the shared PantallaTest checks against the special background screen, reached the way a
 * user reaches it: unlocking the special row, typing a phrase and pressing create. imagenes
 * supplies the drawable names from a string resource, so the shared wrap and interstitial tests
 * know the order. The one extra test checks the title, the phrase carried through and the starting
 * menus.
 */
package com.selvano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.selvano.especiales.EspecialFondoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EspecialFondoTest extends PantallaTest {

    /** Unlocks the special row, writes a phrase and opens the special backgrounds. */
    @Override
    protected Activity abrir() throws Exception {
        Activity inicio = Launcher.abrirApp();
        // Answering yes unlocks the row, so the next tap on row 5 starts a screen instead of
        // showing the dialog again.
        MainActivityTest.responderBloqueo(inicio, Dialog.BUTTON_POSITIVE);
        Intent intent = MainActivityTest.tocarFila(inicio, MainActivityTest.lista(inicio), 5);
        // The class is built from the started intent's component, so the phrase screen receives
        // the same intent the app sent.
        Activity frase = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        ((EditText) frase.findViewById(R.id.editText_frase)).setText("Mi frase propia");
        frase.findViewById(R.id.button_crear).performClick();
        Intent fondo = shadowOf(frase).getNextStartedActivity();
        assertEquals(EspecialFondoActivity.class.getName(), fondo.getComponent().getClassName());
        // Passing the captured intent delivers the typed phrase as an extra to the background
        // screen.
        return Robolectric.buildActivity(EspecialFondoActivity.class, fondo).setup().get();
    }

    @Override
    protected List<String> imagenes(Activity pantalla) {
        return Arrays.asList(pantalla.getString(R.string.imagenes_espaciales).split(";"));
    }

    @Test
    public void userPhraseIsPaintedOverASpecialBackground() throws Exception {
        pantalla = abrir();
        assertEquals("Tu frase", ((AppCompatActivity) pantalla).getSupportActionBar().getTitle().toString());
        assertEquals("Mi frase propia", texto().getText().toString());
        assertTrue(imagenes(pantalla).contains(imagen()));
        assertTrue(visible(R.id.linearLayout_menuInferior) && !visible(R.id.linearLayout_menuEdit));
    }
}
