/*
 * Shows background images in a four-column grid backed by an adapter that the creator supplies.
 * onCreateView inflates the layout, and onViewCreated finds the recycler view, sets the grid and
 * attaches the adapter. The adapter must therefore be given through the three-argument constructor
 * before the view is created.
 */
package app.fragments;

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

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.IteamImageAdapter;
import com.raltabex.imageeditor.model.SubCategory;

import java.util.ArrayList;

public class BackgroundFragment extends Fragment {

    ArrayList<SubCategory> subCategories = new ArrayList<>();

    public IteamImageAdapter adapter;

    /**
     * Only the adapter argument is kept. The context and subCategories arguments are not stored,
     * so the subCategories field stays the empty list from its initializer.
     */
    public BackgroundFragment(Context applicationContext,
                              ArrayList<SubCategory> subCategories, IteamImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The framework calls this constructor when it recreates a fragment. Through it adapter stays
     * null, and the grid is attached with no adapter.
     */
    public BackgroundFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_restaurant, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        //initialize recyler view
        RecyclerView recyclerView = view.findViewById(R.id.background_recycler);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        recyclerView.setAdapter(adapter);

    }
}
