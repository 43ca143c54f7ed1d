/*
 * Pager adapter that gives every page a new BackgroundFragment built from the same context,
 * subcategory list and image adapter.
 */
package app.gallery.pager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.fragments.BackgroundFragment;

import com.raltabex.imageeditor.adapter.IteamImageAdapter;
import com.raltabex.imageeditor.model.SubCategory;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The page count is fixed at construction from the pageCount argument, not from
 * subCategories.size().
 */
public class SubCategoryPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public int count;
    /**
     * The constructor replaces this empty list, so the fragments receive whatever list the caller
     * passed, null included.
     */
    public ArrayList<SubCategory> subCategories = new ArrayList<>();
    public IteamImageAdapter imageAdapter;

    public SubCategoryPagerAdapter(Context context, FragmentManager fm, int pageCount, ArrayList<SubCategory> subCategories, IteamImageAdapter imageAdapter) {
        super(fm);
        this.context = context;
        this.count = pageCount;
        this.subCategories=subCategories;
        this.imageAdapter=imageAdapter;
    }



    @Override
    public int getCount() {
        // For example, pageCount 3 with five subcategories gives three pages.
        return count;
    }

    // every page shows the same kind of fragment
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The whole list is passed whatever the position, so a page does not pick out one
        // subcategory here.
        return  new BackgroundFragment(context,subCategories,imageAdapter);
    }
}
