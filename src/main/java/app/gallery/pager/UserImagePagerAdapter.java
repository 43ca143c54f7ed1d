/*
 * Pager adapter whose caller-given count of pages each show a new UserImageFragment bound to one
 * shared UserImageListAdapter.
 */
package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.UserImageListAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.UserImageFragment;

public class UserImagePagerAdapter extends FragmentPagerAdapter {

    public int count;
    public UserImageListAdapter adapter = null;

    /**
     * context is unused, and pageCount becomes the value that getCount() returns.
     */
    public UserImagePagerAdapter(Context context, FragmentManager fm, int pageCount, UserImageListAdapter adapter) {
        super(fm);
        this.count = pageCount;
        this.adapter = adapter;

    }


    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // position is ignored, so all pages display the same adapter's list.
        return new UserImageFragment(adapter);
    }
}
