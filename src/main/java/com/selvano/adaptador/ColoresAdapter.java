/*
 * List adapter whose items are color strings, each shown as a row whose background is that color.
 * A row is inflated from color_item on every call. Items are added one at a time with addItem,
 * which refreshes the list.
 */
package com.selvano.adaptador;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.selvano.R;

import java.util.ArrayList;

public class ColoresAdapter extends BaseAdapter {

    private Context context;
    private Activity activity;
    private int layoutResourceId;
    private ArrayList<String> coloresList;

    public ColoresAdapter(Context context, int layoutResourceId, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.coloresList = new ArrayList<String>();
    }

    /**
     * Values must be in a form Color.parseColor accepts, such as #RRGGBB, #AARRGGBB or a supported
     * color name.
     */
    public void addItem(String color) {
        this.coloresList.add(color);
        notifyDataSetChanged();
    }

    public void resetAdaptador() {
        this.coloresList = new ArrayList<String>();
    }

    public ArrayList<String> getList() {
        return this.coloresList;
    }

    @Override
    public int getCount() {
        return this.coloresList.size();
    }

    @Override
    public String getItem(int i) {
        return this.coloresList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.color_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.linearLayout_color);
        // Example: "#FF0000" fills the row red. An unparsable string makes parseColor throw
        // IllegalArgumentException when the row is built.
        linearLayout.setBackgroundColor(Color.parseColor(this.coloresList.get(i)));
        return v;

    }
}
