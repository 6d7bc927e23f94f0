/*
 * List adapter for the home screen rows. It holds Categoria items that MainActivity fills, and
 * MainActivity uses their positions to route clicks. Each row shows the category name and its
 * image, center-cropped and cross-faded by Glide. addItem refreshes the view after each append,
 * while resetAdaptador only swaps in an empty list.
 */
package com.selvano.adaptador;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvano.R;

import java.util.ArrayList;

public class CategoriaAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutResourceId;
    private ArrayList<Categoria> categoriaList;

    public CategoriaAdapter(Context context, int layoutResourceId, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.categoriaList = new ArrayList<Categoria>();
    }

    public void addItem(Categoria categoria) {
        this.categoriaList.add(categoria);
        notifyDataSetChanged();
    }

    public void resetAdaptador() {
        this.categoriaList = new ArrayList<Categoria>();
    }

    /**
     * Returns the live list; MainActivity reads its size to find the two trailing special rows.
     */
    public ArrayList<Categoria> getList() {
        return this.categoriaList;
    }


    @Override
    public int getCount() {
        return this.categoriaList.size();
    }

    @Override
    public Categoria getItem(int i) {
        return this.categoriaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0, so click handling relies on position instead.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new categoria_item row on each call and binds it from the item at the same
        // position.
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.categoria_item, viewGroup, false);
        ImageView foto = (ImageView) v.findViewById(R.id.imageView_imagen);
        TextView nombre = (TextView) v.findViewById(R.id.textView_nombre);

        Categoria categoria = getItem(i);
        nombre.setText(categoria.getNombre());
        Glide.with(context).load(categoria.getResource())
                .centerCrop()
                .crossFade()
                .into(foto);
        return v;
    }
}
