/*
 * Backs a grid in which every cell shows the launcher icon over one category's description, read
 * from the list held by reference rather than from a copy.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid of the categories to pick from, one cell per list entry in list order, so a click position
 * indexes the same list.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Categorie> categories;

    public ImageAdapter(Context c, ArrayList<Categorie> categories) {
        mContext = c;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a category only while the list
        // order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is refilled rather than reinflated, so both the icon and the text must
        // be set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.grid_image)).setImageResource(R.mipmap.ic_launcher);
        ((TextView) convertView.findViewById(R.id.grid_text)).setText(categories.get(position).getDescription());
        return convertView;
    }
}
