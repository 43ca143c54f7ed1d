/*
 * Shows a three-column grid of images using an adapter held by the image selection activity. The
 * adapter arrives through the two-argument constructor; when it is still null, it is taken from
 * the hosting ImageSelectionActivity's allImageAdapter field. onCreateView only inflates the
 * layout. onViewCreated binds the view, fills in a missing adapter, attaches a grid layout manager
 * and then a span-size lookup that is given this fragment.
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
import com.raltabex.imageeditor.adapter.AllImageListAdapter;
import com.raltabex.imageeditor.dashboard.ImageSelectionActivity;

import app.fragments.AllPhotoSpanSizeLookup;

public class AllPhotoFragment extends Fragment {
    public Context context;
    @BindView(R.id.rv_all_image_recy)
    public RecyclerView recyclerView;
    public AllImageListAdapter adapter;

    public AllPhotoFragment(Context context, AllImageListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * The system recreates a shown fragment through this constructor, after a rotation or a
     * process restore; onViewCreated then takes the context and adapter from the activity.
     */
    public AllPhotoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // A null adapter means the no-argument constructor ran. The cast expects the host to be an
        // ImageSelectionActivity; any other host throws ClassCastException here.
        if (adapter == null) {
            context = getActivity();
            adapter = ((ImageSelectionActivity) context).allImageAdapter;
        }
        final GridLayoutManager layoutManager;
        // Each row has three spans, and the lookup set below decides how many of them each item
        // fills.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the lookup, so when the lookup runs it can reach the
        // fragment's current adapter and context fields.
        recyclerView.setAdapter(adapter);

       layoutManager.setSpanSizeLookup(new AllPhotoSpanSizeLookup(this));

    }
}
