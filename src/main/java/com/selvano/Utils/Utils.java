/*
 * Wraps the app's private SharedPreferences file and the Android intents that share the app text,
 * share a view as an image and save a view into MediaStore. The preferences file holds two boolean
 * flags. Both picture paths render the view through escribirPng, which draws it into a bitmap and
 * writes PNG bytes to whatever stream the caller opened. Each instance is tied to the Context
 * passed in, which it uses for the preferences, the cache folder, the content resolver and
 * starting the chooser.
 */
package com.selvano.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The lock on the special row, kept in the preferences so that it outlives a restart, and the
 * sharing and saving of the app and of the painted pictures.
 */
public class Utils {

    private static final String PREFERENCIAS = "preferencias";
    private static final String PRIMERA_VEZ = "primeraVez";
    private static final String BLOQUEADO = "bloqueado";

    private Context context;
    private SharedPreferences preferencias;

    public Utils(Context context) {
        this.context = context;
        this.preferencias = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLock() {
        // Defaults to true, so a fresh install reports a first time until unLockFirstTime runs.
        return preferencias.getBoolean(PRIMERA_VEZ, true);
    }

    public void unLockFirstTime() {
        // commit writes synchronously, so the new value is stored before the method returns.
        preferencias.edit().putBoolean(PRIMERA_VEZ, false).commit();
    }

    public void bloquear() {
        preferencias.edit().putBoolean(BLOQUEADO, true).commit();
    }

    public void desbloquear() {
        preferencias.edit().putBoolean(BLOQUEADO, false).commit();
    }

    public boolean isLock() {
        // Also defaults to true: the row stays locked until desbloquear stores false.
        return preferencias.getBoolean(BLOQUEADO, true);
    }

    public void shareApp(String texto) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Sends the view as a PNG, with texto, through a FileProvider Uri that the receiving app can
     * read.
     */
    public void shareImage(String texto, View vista) {
        File carpeta = new File(context.getCacheDir(), "imagenes");
        carpeta.mkdirs();
        // The same cache file name is reused, so each share overwrites the previous picture.
        File archivo = new File(carpeta, "imagen.png");
        try {
            escribirPng(vista, new FileOutputStream(archivo));
        } catch (IOException e) {
            Log.e("Utils", "No se pudo compartir la imagen", e);
            return;
        }
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException when no provider path covers the cache file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", archivo);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, texto);
        // Without this grant the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Stores the view as a PNG among the device's pictures.
     */
    public void save(View vista) {
        ContentValues valores = new ContentValues();
        // The millisecond timestamp gives each saved picture its own display name.
        valores.put(MediaStore.Images.Media.DISPLAY_NAME, "imagen_" + System.currentTimeMillis() + ".png");
        valores.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valores);
        try {
            escribirPng(vista, resolver.openOutputStream(uri));
        } catch (IOException e) {
            Log.e("Utils", "No se pudo guardar la imagen", e);
        }
    }

    private void escribirPng(View vista, OutputStream salida) throws IOException {
        // The bitmap takes the view's current size, so the view must already be laid out;
        // createBitmap throws IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(vista.getWidth(), vista.getHeight(), Bitmap.Config.ARGB_8888);
        vista.draw(new Canvas(bitmap));
        try {
            // PNG is lossless, so the quality value 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, salida);
        } finally {
            // The stream is closed here even when compress throws, so callers hand over ownership
            // of it and must not close it themselves.
            salida.close();
        }
    }
}
