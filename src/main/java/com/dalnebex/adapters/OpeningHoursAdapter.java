/*
 * Shows a list of OpeningDay items in a RecyclerView, one inflated row per item, binding only each
 * day's name into a TextView.
 */
package com.dalnebex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnebex.R;
import com.dalnebex.models.entities.Data;
import com.dalnebex.models.entities.OpeningDay;

import java.util.ArrayList;

class OpeningHoursAdapter extends RecyclerView.Adapter<OpeningHoursAdapter.MyHolder>{

     int currentpos=0;
    private LayoutInflater inflater;
    ArrayList<OpeningDay> mylist ;
    Data current ;
    private Context context;


    /**
     * Keeps the given list by reference without copying it; the context argument is not stored, so
     * later edits to the list appear once the adapter is notified.
     */
    public OpeningHoursAdapter(ArrayList<OpeningDay> list, Context context) {
        this.mylist=list;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(R.layout.item_opening_hour,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Only the day name is bound; a null name leaves the TextView empty.
        holder.tvDay.setText(mylist.get(position).getDayName());

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so a null list passed to the constructor
        // throws here.
        return mylist.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        TextView tvDay;


        public MyHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that binding does not search the view tree again.
            tvDay=itemView.findViewById(R.id.tvDay);

        }

    }
}
