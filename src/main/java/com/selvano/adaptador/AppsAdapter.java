/*
 * List adapter that shows Apps items as rows of name and icon, with each icon loaded through Glide
 * using a cross-fade. Callers append with addItem, which refreshes the list, and read the backing
 * list through getList.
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

public class AppsAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutResourceId;
    private ArrayList<Apps> appsList;

    public AppsAdapter(Context context, int layoutResourceId, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.appsList = new ArrayList<Apps>();
    }

    public void addItem(Apps app) {
        this.appsList.add(app);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a new empty one without calling notifyDataSetChanged, so the view
     * refreshes on the next addItem.
     */
    public void resetAdaptador() {
        this.appsList = new ArrayList<Apps>();
    }

    /**
     * Returns the live backing list, not a copy; changes made through it skip
     * notifyDataSetChanged.
     */
    public ArrayList<Apps> getList() {
        return this.appsList;
    }


    @Override
    public int getCount() {
        return this.appsList.size();
    }

    @Override
    public Apps getItem(int i) {
        return this.appsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View v = convertView;
        // Inflates app_item only when no recycled row is supplied; otherwise the recycled row is
        // rebound with new data.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.app_item, viewGroup, false);
        }
        TextView nombre = (TextView) v.findViewById(R.id.textView_nombre);
        ImageView imagen = (ImageView) v.findViewById(R.id.imageView_icono);

        nombre.setText(appsList.get(i).getNombre());
        Glide.with(context).load(appsList.get(i).getResource())
                 .crossFade()
                 .into(imagen);
        return v;
    }
}
