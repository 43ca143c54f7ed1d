/*
 * Shows a two-column grid of image folders using an adapter held by the image selection activity.
 * The adapter comes from the two-argument constructor; if it is still null once the view exists,
 * it is taken from the hosting ImageSelectionActivity's folderAdapter field. onCreateView only
 * inflates the layout. onViewCreated binds the view, attaches the layout manager and adapter, and
 * sets a span-size lookup built from this fragment.
 */
package com.raltabex.imageeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.FolderAdapter;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;

import app.fragments.FolderSpanSizeLookup;

public class FolderFragment extends Fragment {
    public Context context;
    @BindView(R.id.rv_folder_recy)
    public RecyclerView recyclerView;
    public FolderAdapter adapter;

    public FolderFragment(Context context, FolderAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * The system recreates a shown fragment through this constructor, after a rotation or a
     * process restore; onViewCreated then takes the context and adapter from the activity.
     */
    public FolderFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // A null adapter means the fragment came through the no-argument constructor. The cast
        // throws ClassCastException if the host is not an ImageSelectionActivity.
        if (adapter == null) {
            context = getActivity();
            adapter = ((ImageSelectionActivity) context).folderAdapter;
        }
        final GridLayoutManager layoutManager;
        // Two spans per row. The lookup set below decides how many spans each item takes.
        layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Set after the adapter, so the lookup, which is given the fragment, finds the adapter
        // field already filled.
        layoutManager.setSpanSizeLookup(new FolderSpanSizeLookup(this));
    }
}
