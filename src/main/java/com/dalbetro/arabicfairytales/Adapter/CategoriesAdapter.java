/*
 * Binds a list of CategoriesModel to item_video cards through RecentlyAdapter.ViewHolder and turns
 * a tap into an Intent for View_Activity. The list is held as given, not copied, and each bind
 * reads one model by position, so the list must not change without the adapter being notified.
 */
package com.dalbetro.arabicfairytales.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.arabicfairytales.Model.CategoriesModel;
import com.dalbetro.arabicfairytales.R;
import com.dalbetro.arabicfairytales.View_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The category row. A tap opens the player on the category's first video with type 2 and the
 * category's name as title, which lists that category's videos only.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<RecentlyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CategoriesModel> categoriesModels;

    public CategoriesAdapter(Context context, ArrayList<CategoriesModel> categoriesModels) {
        this.context = context;
        this.categoriesModels = categoriesModels;
    }

    @NonNull
    @Override
    public RecentlyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; the parent is passed
        // only so the card's layout params are built for it.
        return new RecentlyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlyAdapter.ViewHolder holder, int position) {
        CategoriesModel model = categoriesModels.get(position);
        holder.txt.setText(model.getName());
        Picasso.with(context).load(model.getImage()).into(holder.img);
        // All extras are strings, so View_Activity has to read type with getStringExtra, as the
        // tests do; the listener is set again on every bind, so a recycled card opens its current
        // model.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, View_Activity.class)
                .putExtra("id", model.getId()).putExtra("type", "2").putExtra("title", model.getName())));
    }

    @Override
    public int getItemCount() {
        return categoriesModels.size();
    }
}
