package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.UserImageListAdapter;

import g.m.d.r_2;
import g.m.d.w;

import app.fragments.UserImageFragment;

public class UserImagePagerAdapter extends w {

    public int count;
    public UserImageListAdapter adapter = null;

    /**
     * context is unused, and behavior becomes the value that c() returns.
     */
    public UserImagePagerAdapter(Context context, r_2 fm, int behavior, UserImageListAdapter adapter) {
        super(fm);
        this.count = behavior;
        this.adapter = adapter;

    }


    @Override
    public int c() {
        return count;
    }

    @NonNull
    @Override
    public Fragment l(int position) {

        // Every position gets a new fragment bound to the same adapter instance.
        return new UserImageFragment(adapter);
    }
}
