/*
 * Shows the adapter passed to the two-argument constructor as a single horizontal row. It reuses
 * the layout and recycler id of the background grid. onCreateView inflates the view and
 * onViewCreated configures the list.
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
import com.raltabex.imageeditor.adapter.TempletAdapter;

public class TemplatesFragment extends Fragment {

    public TempletAdapter adapter;

    /**
     * Through this constructor adapter stays null, and the list is attached with no adapter.
     */
    public TemplatesFragment() {
    }

    /**
     * The context argument is not stored; only the adapter is kept.
     */
    public TemplatesFragment(Context context, TempletAdapter adapter) {
        this.adapter = adapter;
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

        // One span with HORIZONTAL orientation gives a single horizontally scrolling row, and
        // false keeps the items in start-to-end order.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1,
                GridLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(adapter);

    }
}
