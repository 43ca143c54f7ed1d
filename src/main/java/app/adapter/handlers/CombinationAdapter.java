/*
 * Binds each CombinationItem to one thumbnail cell and turns a tap into a download on
 * MainActivity, or into the login dialog when the item requires login and no session token exists.
 * The items list is public and is changed from outside, so getItemCount and onBindViewHolder read
 * whatever it holds at bind time, and whoever changes it must notify the adapter. The one context
 * passed in serves both Glide and the click handler.
 */
package app.adapter.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.MainActivity;
import com.raltabex.imageeditor.model.CombinationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed's latest list: templates and backgrounds together, one thumbnail each. The list
 * starts empty; MainActivity.loadCombinationData fills items page by page and notifies the adapter.
 */
public class CombinationAdapter extends RecyclerView.Adapter {

    /**
     * Read by position on every bind, so every bound position must stay below items.size() until
     * the adapter is notified of a change.
     */
    public List<CombinationItem> items = new ArrayList<>();
    public Context context;

    public CombinationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; every row
        // uses the same layout, so viewType is ignored.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // final so the click listener below captures this bind's item; a recycled holder gets a
        // new listener on its next bind, which replaces the old one.
        final CombinationItem item = items.get(position);
        // Glide shows the logo drawable until the image arrives and first draws a half-size
        // version of the same request (thumbnail 0.5f).
        Glide.with(context).load(item.getThumbnail()).placeholder(R.drawable.logo).thumbnail(0.5f).into(myHolder.imageView);
        myHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context must be a MainActivity, or this cast throws.
                MainActivity activity = (MainActivity) context;
                // Downloads right away when a token exists or the item does not require login
                // (login other than 1), as the Portrait screen does. Otherwise the login dialog
                // is offered.
                if (activity.sessionHelper.getToken() != null || item.getLogin() != 1) {
                    // A template has a top and a back image; a background has only image.
                    if (item.getTopImage() != null) {
                        // The template path downloads two files and the background path one; both
                        // pass the item's getPosition().
                        activity.downloadCardImages(item.getTopImage(), item.getBackImage(), item.getPosition());
                    } else {
                        activity.downloadFrontImage(item.getImage(), item.getPosition());
                    }
                    // Returning here keeps a download tap from also reaching the login dialog
                    // below.
                    return;
                }
                Dialog dialog = activity.loginDialog;
                // Skips a null dialog and avoids showing it twice.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_bg_image);
        }
    }
}
