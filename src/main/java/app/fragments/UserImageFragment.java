/*
 * Fragment that inflates a layout containing a RecyclerView and shows the adapter it was given in
 * a four-column vertical grid.
 */
package app.fragments;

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
import com.raltabex.imageeditor.adapter.UserImageListAdapter;

public class UserImageFragment extends Fragment {
    public RecyclerView recyclerView;
    public UserImageListAdapter adapter;

    /**
     * Leaves adapter null, so the grid is created with no adapter. The framework calls this
     * constructor when it recreates the fragment.
     */
    public UserImageFragment() {

    }

    public UserImageFragment(UserImageListAdapter userImageListAdapter) {
        adapter= userImageListAdapter;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_userimage,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Done here because the inflated view exists only after onCreateView returns.
        recyclerView = view.findViewById(R.id.rv_get_image_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
