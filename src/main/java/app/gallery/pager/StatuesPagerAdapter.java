package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.raltabex.imageeditor.adapter.StatuesAdapter;

import g.m.d.r_2;
import g.m.d.w;

import app.fragments.StatuesFragment;

public class StatuesPagerAdapter extends w {

    public Context context;
    public int count;
    public StatuesAdapter adapter;
    /**
     * behavior is stored as the count that c() returns. Only fm reaches the superclass.
     */
    public StatuesPagerAdapter(Context context, r_2 fm, int behavior,StatuesAdapter adapter) {
        super(fm);
        this.context = context;
        this.count = behavior;
        this.adapter =adapter;

    }

    @Override
    public int c() {
        return count;

    }

    @NonNull
    @Override
    public Fragment l(int position) {
        // position is ignored, so every call returns a new fragment on the shared adapter.
        return new StatuesFragment(context ,adapter);
    }
}
