/*
 * Runs the shared PantallaTest checks against Galeria, opened from home row 1, whose pictures are
 * the three amistad drawables in order. The extra test finds the resource record for the shown
 * picture and checks that the screen applied its phrase, colour, size and font.
 */
package com.selvano;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GaleriaTest extends PantallaTest {

    /** The Amistad row of the home list. */
    @Override
    protected Activity abrir() throws Exception {
        Activity inicio = Launcher.abrirApp();
        Intent intent = MainActivityTest.tocarFila(inicio, MainActivityTest.lista(inicio), 1);
        assertEquals(Galeria.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Galeria.class, intent).setup().get();
    }

    @Override
    protected List<String> imagenes(Activity pantalla) {
        return Arrays.asList("amistad_1", "amistad_2", "amistad_3");
    }

    @Test
    public void categoryOpensTitledWithAPictureOfItsOwnAndTheRecordsPhrase() throws Exception {
        pantalla = abrir();
        assertEquals("Amistad", ((AppCompatActivity) pantalla).getSupportActionBar().getTitle().toString());
        String[] registro = null;
        // Records are separated by ";;" and fields by ";", read here as category, drawable name,
        // font, size, colour and phrase. The last matching record wins, and no match leaves
        // registro null.
        for (String r : pantalla.getString(R.string.imagenes).split(";;")) {
            if (r.split(";")[1].equals(imagen())) {
                registro = r.split(";");
            }
        }
        // trim drops any whitespace kept after the record separator.
        assertEquals("1", registro[0].trim());
        assertEquals(registro[5], texto().getText().toString());
        assertEquals(Color.parseColor(registro[4]), texto().getCurrentTextColor());
        // Size is in sp, so the expected pixels are size times scaledDensity; a size of 20 at
        // scaledDensity 2 expects 40.
        assertEquals(Float.parseFloat(registro[3]) * pantalla.getResources().getDisplayMetrics().scaledDensity,
                texto().getTextSize(), 0.01);
        assertEquals("fonts/" + registro[2] + ".ttf",
                shadowOf(texto().getTypeface()).getFontDescription().getFamilyName());
    }
}
