/*
 * Shows a vertical four-column grid backed by the adapter given to the two-argument constructor.
 * onCreateView inflates the layout, and onViewCreated configures the recycler view and attaches
 * the adapter, so the adapter must be set before the view exists.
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
import com.raltabex.imageeditor.adapter.StatuesAdapter;

public class StatuesFragment extends Fragment {

    public RecyclerView recyclerView;
    public StatuesAdapter adapter;

    /**
     * Through this constructor adapter stays null, and the grid is attached with no adapter.
     */
    public StatuesFragment() {
    }

    /**
     * The context argument is not stored; only the adapter is kept.
     */
    public StatuesFragment(Context applicationContext, StatuesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.statues_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View itemView,
                              @Nullable final Bundle savedInstanceState) {
        recyclerView = itemView.findViewById(R.id.rv_get_image_list);
        // The last argument, false, keeps the normal top-to-bottom order instead of a reversed
        // layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4,
                GridLayoutManager.VERTICAL,false);

        //set layout manager
        recyclerView.setLayoutManager(gridLayoutManager);

        //set adapter in recycler view
        recyclerView.setAdapter(adapter);
    }
}
