/*
 * Binds only the thumbnail into item_video cards, leaving txt as the layout sets it. A tap goes
 * through the View_Activity passed in, whose id and btn_play1 must stay public because this class
 * lives in another package.
 */
package com.dalbetro.arabicfairytales.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetro.arabicfairytales.Model.ViewModel;
import com.dalbetro.arabicfairytales.R;
import com.dalbetro.arabicfairytales.View_Activity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The player screen's grid. A tap plays that video in place: it becomes the activity's id, and
 * btn_play1 loads it.
 */
public class ViewAdapter extends RecyclerView.Adapter<RecentlyAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ViewModel> viewModels;
    private View_Activity activity;

    public ViewAdapter(Context context, ArrayList<ViewModel> viewModels, View_Activity activity) {
        this.context = context;
        this.viewModels = viewModels;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecentlyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentlyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecentlyAdapter.ViewHolder holder, int position) {
        ViewModel model = viewModels.get(position);
        Picasso.with(context).load(model.getImage()).into(holder.img);
        holder.itemView.setOnClickListener(view -> {
            // id is set before the click because the button's handler reads it at that moment; in
            // a type-1 grid over MainActivityTest's DB, position 6 holds k2, and the player then
            // shows k2.
            activity.id = model.getId();
            activity.btn_play1.performClick();
        });
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }
}
