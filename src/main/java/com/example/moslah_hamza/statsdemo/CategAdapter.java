/*
 * Shows each category's description in a RecyclerView row, with a per-row popup menu that deletes
 * the category or opens the edit or limit screen for it. Row taps are forwarded to the hosting
 * Context, which must implement OnItemClickListener, while menu actions read the Categorie at the
 * row's bound position. The adapter holds the caller's list and does not copy it, so it renders
 * whatever that list contains, and deletions go through DataBaseHandler rather than through the
 * list.
 */
package com.example.moslah_hamza.statsdemo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public class CategAdapter extends RecyclerView.Adapter<CategAdapter.ViewHolder> {
    /**
     * Shared with the caller: CategoryAct passes its own list, and getItemCount and every bind
     * read from it.
     */
    private List<Categorie> categories;
    private OnItemClickListener callback;
    private Context mContext;
    /**
     * Created only by the two-argument constructor and used solely by the remove menu action.
     */
    DataBaseHandler db;

    /**
     * Caches the description TextView and the popup ImageButton found once in the inflated
     * catg_name layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView Catg_name;
        private ImageButton popup;
        public ViewHolder(final View itemView) {
            super(itemView);
            Catg_name = (TextView) itemView.findViewById(R.id.catgName);
            popup = (ImageButton) itemView.findViewById(R.id.popup);
        }





    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catg_name, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.Catg_name.setText(categories.get(position).getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, not re-read when the tap happens.
                callback.onItemClick(holder.itemView,position);
            }
        });
        holder.popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PopupMenu, anchored to the row's button, is built on every click, so no
                // menu state carries over between rows.
                PopupMenu popup = new PopupMenu(mContext, holder.popup);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        Categorie cat = categories.get(position);
                        switch (item.getItemId()) {
                            case R.id.remove:
                                // Only the database row is deleted; categories keeps the entry,
                                // and the list changes because CategoryAct is started again and
                                // reloads from the database.
                                db.deleteCategorie(cat);
                                Intent intent = new Intent(mContext, CategoryAct.class);
                                mContext.startActivity(intent);
                                break;
                            case R.id.update:
                                // Edit receives the description, priority and type under the keys
                                // TAG, TAG2 and TAG3.
                                intent = new Intent(mContext, Edit.class);
                                intent.putExtra("TAG", cat.getDescription());
                                intent.putExtra("TAG2", cat.getPriority());
                                intent.putExtra("TAG3", cat.getType());
                                mContext.startActivity(intent);
                                break;
                            case R.id.limit:
                                intent = new Intent(mContext, LimitActivity.class);
                                // Only the description is sent, since limits are stored per
                                // category text.
                                intent.putExtra("CAT",cat.getDescription());
                                mContext.startActivity(intent);
                                break;
                        }
                        // False tells PopupMenu the click was not consumed.
                        return false;
                    }
                });
                popup.show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Leaves callback, mContext and db null, so the row tap and popup actions only work with the
     * two-argument constructor.
     */
    public CategAdapter(List<Categorie> name) {
        this.categories = name;
    }
    public CategAdapter(List<Categorie> name, Context context) {
        this.categories = name;
        // Throws ClassCastException if the context does not implement OnItemClickListener.
        callback = (OnItemClickListener)context;
        mContext=context;
        db = new DataBaseHandler(context);



    }



}
