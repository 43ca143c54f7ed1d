/*
 * Pager adapter whose page count comes from the caller and whose pages are each a new
 * StatuesFragment, all sharing one context and one StatuesAdapter.
 */
package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.StatuesAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.StatuesFragment;

public class StatuesPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public int count;
    public StatuesAdapter adapter;
    /**
     * pageCount is stored as the count that getCount() returns. Only fm reaches the superclass.
     */
    public StatuesPagerAdapter(Context context, FragmentManager fm, int pageCount,StatuesAdapter adapter) {
        super(fm);
        this.context = context;
        this.count = pageCount;
        this.adapter =adapter;

    }

    @Override
    public int getCount() {
        return count;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position is ignored, so every page is alike. FragmentPagerAdapter calls this only when
        // no fragment exists yet for that position.
        return new StatuesFragment(context ,adapter);
    }
}
