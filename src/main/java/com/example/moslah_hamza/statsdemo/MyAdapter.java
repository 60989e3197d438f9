/*
 * Maps adapter positions onto the header and the title rows, shifting each title down by one, so
 * the positions the listener gets count the header. For instance, a tap on the row for TITLES[2]
 * reports position 3.
 */
package com.example.moslah_hamza.statsdemo;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Navigation drawer list: the header (name, email, profile image) at position 0, then one row per
 * title at positions 1..n. A tap on a row hands the listener the row and its position.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private String[] mNavTitles;
    private int[] mIcons;
    private String name;
    private String email;
    private int profile;
    private OnItemClickListener listener;

    /**
     * One holder type serves both layouts; only the fields whose views exist in the inflated
     * layout are non-null, so header binding uses profile, Name and email and row binding uses
     * textView and imageView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        private ImageView profile;
        private TextView Name;
        private TextView email;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.rowText);
            imageView = (ImageView) itemView.findViewById(R.id.rowIcon);
            profile = (ImageView) itemView.findViewById(R.id.circleView);
            Name = (TextView) itemView.findViewById(R.id.name);
            email = (TextView) itemView.findViewById(R.id.email);
        }
    }

    public MyAdapter(String[] titles, int[] icons, String name, String email, int profile, OnItemClickListener listener) {
        this.mNavTitles = titles;
        this.mIcons = icons;
        this.name = name;
        this.email = email;
        this.profile = profile;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.drawer_header : R.layout.drawer_row;
        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position == 0) {
            holder.profile.setImageResource(profile);
            holder.Name.setText(name);
            holder.email.setText(email);
            // The header returns early and gets no click listener, so tapping it never reaches the
            // listener.
            return;
        }
        holder.textView.setText(mNavTitles[position - 1]);
        holder.imageView.setImageResource(mIcons[position - 1]);
        // The listener is set again on each bind, replacing the one left from the holder's
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it follows the holder if the rows move.
                listener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: six titles give seven items.
        return mNavTitles.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }
}
