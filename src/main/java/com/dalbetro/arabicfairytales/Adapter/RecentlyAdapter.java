/*
 * Binds RecentlyModel cards into item_video views and owns the ViewHolder that CategoriesAdapter
 * and ViewAdapter also use. Each bind sets the label, the thumbnail and a listener that starts
 * View_Activity with the model's id and title as string extras.
 */
package com.dalbetro.arabicfairytales.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.arabicfairytales.Model.RecentlyModel;
import com.dalbetro.arabicfairytales.R;
import com.dalbetro.arabicfairytales.View_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The "recently added" row. A tap opens the player on that video with type 1, which lists
 * every video of every category.
 */
public class RecentlyAdapter extends RecyclerView.Adapter<RecentlyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<RecentlyModel> recentlyModels;

    public RecentlyAdapter(Context context, ArrayList<RecentlyModel> recentlyModels) {
        this.context = context;
        this.recentlyModels = recentlyModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecentlyModel model = recentlyModels.get(position);
        // The label is also sent as the title extra; MainActivityTest expects "Recently Added ",
        // trailing space included, on every card.
        holder.txt.setText(model.getTitle());
        // Picasso loads asynchronously and cancels an earlier request for the same ImageView, so a
        // recycled card doesn't end up with the previous model's image.
        Picasso.with(context).load(model.getImage()).into(holder.img);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, View_Activity.class)
                .putExtra("id", model.getId()).putExtra("type", "1").putExtra("title", model.getTitle())));
    }

    @Override
    public int getItemCount() {
        return recentlyModels.size();
    }

    /** A card of layout item_video, which all three adapters use. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private, so the other adapters in this package bind these views directly.
         */
        ImageView img;
        TextView txt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder; item_video must contain views with the ids img and txt,
            // or these stay null and binding fails.
            img = itemView.findViewById(R.id.img);
            txt = itemView.findViewById(R.id.txt);
        }
    }
}
