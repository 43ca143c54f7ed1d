/*
 * Shows the user's name, post count and profile image above a two-column grid of creations, with a
 * text in place of the grid when there are none. The four-argument constructor supplies the
 * context, name, profile image URL and creation list. onViewCreated binds the views, reverses the
 * list, builds the adapter over it and loads the profile image with Glide. showCreations switches
 * between the grid and the empty-state text and sets the photo count.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.adapter.MyCreationAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;

public class MyCreationFragment extends Fragment {

    public TextView userNameView;
    public TextView postCountView;
    public TextView noCreationText;
    public Context context;
    public MyCreationAdapter creationAdapter;
    public RecyclerView recyclerView;
    public CircleImageView profileImage;

    public String userName;
    public String profileImageUrl;
    public ArrayList<String> creations = new ArrayList<>();
    public RelativeLayout mainLayout;
    public FrameLayout frameLayout;


    public MyCreationFragment(Context context, String userName,
                              String profileImageUrl, ArrayList<String> creations) {
        this.context = context;
        this.userName = userName;
        this.profileImageUrl = profileImageUrl;
        this.creations = creations;
    }

    /**
     * Through this constructor context, userName and profileImageUrl stay null and creations stays
     * empty, so showCreations shows the empty-state text.
     */
    public MyCreationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_facebook_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        userNameView = view.findViewById(R.id.tv_user_name);
        profileImage = view.findViewById(R.id.profile_image);
        recyclerView = view.findViewById(R.id.rv_my_creation);
        noCreationText = view.findViewById(R.id.tv_no_creation_text);
        mainLayout = view.findViewById(R.id.main_layout);
        frameLayout = view.findViewById(R.id.framlayout);
        postCountView = view.findViewById(R.id.tv_user_post_count);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2 );
        recyclerView.setLayoutManager(gridLayoutManager);


        // Collections.reverse works in place on the list object given to the constructor, so
        // anyone holding that list sees the new order. Running onViewCreated again reverses it
        // back.
        Collections.reverse(creations);

        // The adapter is built after the reverse, so it wraps the list in its displayed order.
        creationAdapter = new MyCreationAdapter(context, creations, this, mainLayout,
                frameLayout,R.id.framlayout);
        recyclerView.setAdapter(creationAdapter);

        showCreations(creations);
        userNameView.setText(userName);
        postCountView.setText(creations.size() + " Photos");

        // Glide loads profileImageUrl into the round view, showing a placeholder drawable until
        // the image arrives. DiskCacheStrategy.ALL keeps both the original and the decoded image
        // in the disk cache.
        RequestBuilder request = Glide.with(getActivity()).load(profileImageUrl);
        RequestBuilder placeholderRequest = (RequestBuilder)request.placeholder(2131230992);
        RequestBuilder cachedRequest = (RequestBuilder)placeholderRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        cachedRequest.into(profileImage);
    }

    /**
     * The argument controls visibility, but the count text always comes from the creations field.
     * For example, an empty argument while the field holds 5 items hides the grid yet shows "5
     * Photos".
     */
    public void showCreations(ArrayList<String> creations) {
        postCountView.setText(this.creations.size() + " Photos");
        if (creations.isEmpty()){
            recyclerView.setVisibility(View.GONE);
            noCreationText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noCreationText.setVisibility(View.GONE);
        }
    }
}
