/*
 * List adapter whose items are font names, each shown as a row that displays the name in its own
 * typeface. The typeface is loaded from the app's assets while the row is built, so each item must
 * match a bundled font file.
 */
package com.selvano.adaptador;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvano.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutResourceId;
    private ArrayList<String> fuentesList;

    public FontAdapter(Context context, int layoutResourceId, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.fuentesList = new ArrayList<String>();
    }

    /**
     * The string is both the displayed text and the asset file's base name, so it must match the
     * file name without its extension.
     */
    public void addItem(String fuente) {
        this.fuentesList.add(fuente);
        notifyDataSetChanged();
    }

    public void resetAdaptador() {
        this.fuentesList = new ArrayList<String>();
    }

    public ArrayList<String> getList() {
        return this.fuentesList;
    }


    @Override
    public int getCount() {
        return this.fuentesList.size();
    }

    @Override
    public String getItem(int i) {
        return this.fuentesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.texto_item, viewGroup, false);
        TextView texto = (TextView) v.findViewById(R.id.textView_texto);

        texto.setText(this.fuentesList.get(i));
        // Example: the item "miFuente" loads assets/fonts/miFuente.ttf; a missing file makes
        // createFromAsset throw. The typeface is created again for every row built.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.fuentesList.get(i) + ".ttf");
        texto.setTypeface(type);

        return v;
    }
}
