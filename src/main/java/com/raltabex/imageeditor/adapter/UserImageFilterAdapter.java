/*
 * Lists the colour filters of the Filter tool, one row per name in FILTER_NAMES. The row position
 * is also the filter's index in getFilter. Each bind previews the editor's current layer bitmap
 * through that filter's matrix and colours the name from the shared selectedStates list. A tap is
 * handed to FilterClickListener with the row's position.
 */
package com.raltabex.imageeditor.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltabex.imageeditor.R;
import com.raltabex.imageeditor.dashboard.ImageEditActivity;

import app.adapter.handlers.FilterClickListener;

import java.util.ArrayList;

/**
 * The colour filters of the Filter tool. Each row previews the current layer through its filter;
 * a tap puts the filter on that layer's paint. The selected row is drawn white, the others gray.
 */
public class UserImageFilterAdapter extends RecyclerView.Adapter {

    /**
     * The names line up by index with the cases of getFilter. Their count is the number of rows,
     * so adding a filter takes both a name here and a case there.
     */
    public static final String[] FILTER_NAMES = {"Normal", "Gray", "Sepia", "Invert", "Polaroid", "Cool", "Warm",
            "Bright", "Dark", "Contrast", "Soft", "Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "Vintage",
            "Vivid", "Fade", "Night", "Noir", "Golden"};

    public Context context;
    /**
     * The shown code only reads this list; each row looks up its own position in it.
     */
    public ArrayList<Boolean> selectedStates;

    /**
     * selectedStates is kept by reference and needs one entry per filter.
     */
    public UserImageFilterAdapter(ImageEditActivity context, ArrayList<Boolean> selectedStates) {
        this.context = context;
        this.selectedStates = selectedStates;
    }

    /**
     * The 4x5 colour matrix of a filter, for ColorMatrixColorFilter.
     */
    public static ColorMatrix getFilter(int position) {
        // A new ColorMatrix starts as the identity, so each call returns a fresh matrix that the
        // caller may change.
        ColorMatrix matrix = new ColorMatrix();
        switch (position) {
            case 1:
                matrix.setSaturation(0.0F);
                break;
            case 2:
                // Each output channel is a weighted sum of R, G and B. For example, white (255,
                // 255, 255) gives a red output of 255 * 1.351 ≈ 344, which is clamped to 255.
                matrix.set(new float[]{0.393F, 0.769F, 0.189F, 0, 0, 0.349F, 0.686F, 0.168F, 0, 0, 0.272F, 0.534F, 0.131F, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 3:
                // Each channel becomes 255 minus itself; for example, red 200 becomes 55.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                matrix.set(new float[]{1.438F, -0.062F, -0.062F, 0, -10, -0.122F, 1.378F, -0.122F, 0, 5, -0.016F, -0.016F, 1.483F, 0, -5, 0, 0, 0, 1, 0});
                break;
            case 5:
                // setScale only multiplies each channel. For example, blue 200 becomes 240 while
                // red 200 becomes 180.
                matrix.setScale(0.9F, 1.0F, 1.2F, 1.0F);
                break;
            case 6:
                matrix.setScale(1.2F, 1.05F, 0.85F, 1.0F);
                break;
            case 7:
                // Adds 40 to every channel; 230 becomes 270, which is clamped to 255.
                matrix.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case 8:
                matrix.set(new float[]{1, 0, 0, 0, -40, 0, 1, 0, 0, -40, 0, 0, 1, 0, -40, 0, 0, 0, 1, 0});
                break;
            case 9:
                // Each channel becomes 1.5 * c - 64, so 128 stays 128, 200 becomes 236 and 50
                // becomes 11.
                matrix.set(new float[]{1.5F, 0, 0, 0, -64, 0, 1.5F, 0, 0, -64, 0, 0, 1.5F, 0, -64, 0, 0, 0, 1, 0});
                break;
            case 10:
                // Each channel becomes 0.6 * c + 51, which narrows the full range to 51..204.
                matrix.set(new float[]{0.6F, 0, 0, 0, 51, 0, 0.6F, 0, 0, 51, 0, 0, 0.6F, 0, 51, 0, 0, 0, 1, 0});
                break;
            case 11:
                matrix.setScale(1.3F, 0.8F, 0.8F, 1.0F);
                break;
            case 12:
                matrix.setScale(0.8F, 1.3F, 0.8F, 1.0F);
                break;
            case 13:
                matrix.setScale(0.8F, 0.8F, 1.3F, 1.0F);
                break;
            case 14:
                matrix.setScale(1.2F, 1.2F, 0.7F, 1.0F);
                break;
            case 15:
                matrix.setScale(0.7F, 1.2F, 1.2F, 1.0F);
                break;
            case 16:
                matrix.setScale(1.2F, 0.7F, 1.2F, 1.0F);
                break;
            case 17:
                matrix.set(new float[]{0.6F, 0.3F, 0.1F, 0, 20, 0.2F, 0.7F, 0.1F, 0, 10, 0.2F, 0.1F, 0.5F, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 18:
                matrix.setSaturation(1.8F);
                break;
            case 19:
                matrix.setSaturation(0.5F);
                // postConcat runs this step after the desaturation. Each channel becomes 0.85 * c
                // + 38, so black lifts to 38.
                matrix.postConcat(new ColorMatrix(new float[]{0.85F, 0, 0, 0, 38, 0, 0.85F, 0, 0, 38, 0, 0, 0.85F, 0, 38, 0, 0, 0, 1, 0}));
                break;
            case 20:
                matrix.set(new float[]{0.1F, 0.4F, 0, 0, 0, 0.3F, 1.0F, 0.3F, 0, 0, 0, 0.4F, 0.1F, 0, 0, 0, 0, 0, 1, 0});
                break;
            case 21:
                matrix.setSaturation(0.0F);
                // The image is made grey first, then each channel becomes 1.6 * c - 90: 56 or
                // below turns black and about 215 or above turns white.
                matrix.postConcat(new ColorMatrix(new float[]{1.6F, 0, 0, 0, -90, 0, 1.6F, 0, 0, -90, 0, 0, 1.6F, 0, -90, 0, 0, 0, 1, 0}));
                break;
            case 22:
                matrix.set(new float[]{1.1F, 0.1F, 0, 0, 10, 0.05F, 1.0F, 0.05F, 0, 5, 0, 0, 0.7F, 0, 0, 0, 0, 0, 1, 0});
                break;
            default:
                // Normal: the identity matrix leaves the layer unchanged.
                break;
        }
        return matrix;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The cast holds because the constructor only accepts an ImageEditActivity.
        ImageEditActivity activity = (ImageEditActivity) context;
        // The preview is the current layer's image; before any layer exists the row shows only
        // its name.
        if (activity.currentImage != null) {
            holder.filterImage.setImageBitmap(activity.currentImage.bitmap);
        }
        // The filter is set on the view only; the layer's bitmap is not changed by the preview.
        holder.filterImage.setColorFilter(new ColorMatrixColorFilter(getFilter(position)));
        holder.filterName.setText(FILTER_NAMES[position]);
        // get throws when the list has fewer entries than FILTER_NAMES.
        if (selectedStates.get(position)) {
            holder.filterName.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.filterName.setTextColor(context.getResources().getColor(R.color.gray));
        }
        // A new listener is made on every bind, so it always carries the row's current position.
        holder.itemView.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return FILTER_NAMES.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView filterImage;
        public TextView filterName;

        public MyViewHolder(View view) {
            super(view);
            filterImage = view.findViewById(R.id.iv_filter);
            filterName = view.findViewById(R.id.tv_filter_name);
        }
    }
}
