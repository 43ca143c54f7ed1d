/*
 * Lists categories as rows, each with a title and a horizontal inner RecyclerView. items holds
 * mixed objects, and templateFlagList says how to cast each one at the same index. A true flag
 * marks a MainAllTempleCategoryDataModel, whose templates fill an InnerAdapter in sub mode. A
 * false flag marks a MainBackGroundAllData, whose backgrounds fill one in main mode. Every bind
 * builds a new InnerAdapter and a single-row grid layout manager for that row.
 */
package com.raltabex.imageeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.model.MainAllTempleCategoryDataModel;
import com.raltabex.imageeditor.model.MainBackGroundAllData;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter {
    /**
     * Must match templateFlagList index by index and in length. A flag that disagrees with the
     * object's type throws ClassCastException in onBindViewHolder.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * For example, items [templates, backgrounds] needs flags [true, false].
     */
    public ArrayList<Boolean> templateFlagList = new ArrayList<>();
    /**
     * Holds only the adapter created by the latest bind. Each row keeps its own through its
     * RecyclerView.
     */
    public InnerAdapter innerAdapter;
    public Context context;

    public MainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_fun, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;

        if (templateFlagList.get(position)) {
            MainAllTempleCategoryDataModel item = (MainAllTempleCategoryDataModel) items.get(position);
            myHolder.categoryName.setText(item.getCategory());

            // The main list is null and subMode is true, so InnerAdapter counts and binds from the
            // template list.
            innerAdapter = new InnerAdapter(context, myHolder, item.getTemplate(), null, true);
            myHolder.recyclerView.setAdapter(innerAdapter);
            // A span count of 1 with HORIZONTAL orientation lays the thumbnails out as one
            // scrolling row.
            myHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));

        } else {
            MainBackGroundAllData item = (MainBackGroundAllData) items.get(position);
            myHolder.categoryName.setText(item.getCategory());

            // The reverse pairing: subCategories is null, so InnerAdapter counts the background
            // list, and subMode false makes it bind from that list.
            innerAdapter = new InnerAdapter(context, myHolder, null, item.getBackground(), false);
            myHolder.recyclerView.setAdapter(innerAdapter);
            myHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        }
        innerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        public TextView categoryName;
        @BindView(R.id.rv_inner_recy)
        public RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
