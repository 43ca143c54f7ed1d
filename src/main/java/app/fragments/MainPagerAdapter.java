/*
 * Supplies the two pages of a photo-picker pager. Position 0 builds an all-photos fragment and
 * position 1 a folder fragment, each given the context and the adapter passed in at construction.
 * The page count is whatever the caller passed, and any position other than 0 or 1 yields null.
 */
package app.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.AllImageListAdapter;
import com.raltabex.imageeditor.adapter.FolderAdapter;
import com.raltabex.imageeditor.fragment.AllPhotoFragment;
import com.raltabex.imageeditor.fragment.FolderFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public int count;
    public FolderAdapter folderAdapter;
    public AllImageListAdapter imageAdapter;

    public MainPagerAdapter(final Context context, final FragmentManager fm, int count,
                            FolderAdapter folderAdapter, AllImageListAdapter imageAdapter) {
        super(fm);
        this.context = context;
        this.count = count;
        this.folderAdapter = folderAdapter;
        this.imageAdapter = imageAdapter;
    }



    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, but every fragment shares the adapters held here. The
        // data a page shows therefore lives in the adapter, not in the fragment.
        switch(position) {
            case 0:
                return new AllPhotoFragment(context, imageAdapter);
            case 1:
                return new FolderFragment(context, folderAdapter);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
