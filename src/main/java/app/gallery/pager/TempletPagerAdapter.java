/*
 * Pager adapter with a caller-supplied page count. Each page is a new TemplatesFragment that
 * shares the same context and TempletAdapter.
 */
package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.TempletAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.TemplatesFragment;

public class TempletPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public int count;
    public TempletAdapter adapter;

    /**
     * The pageCount argument becomes count, which getCount() returns unchanged. Only fm reaches the
     * superclass.
     */
    public TempletPagerAdapter(Context context, FragmentManager fm, int pageCount, TempletAdapter adapter) {
        super(fm);
        this.context = context;
        this.count = pageCount;
        this.adapter=adapter;

    }

    @Override
    public int getCount() {
        return count;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position is not used, so every page gets the same adapter and identical content.
        // FragmentPagerAdapter calls this only when it holds no fragment for that position.
        return  new TemplatesFragment(context,adapter);
    }
}
