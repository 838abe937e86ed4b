/*
 * Adapter over a list of drawable ids: getItem returns the id, getItemId the position, and getView
 * reuses a recycled ImageView when it gets one.
 */
package mivavia.newyearquotemaker.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable id of the list as a thumbnail.
 */
public class BackgroundAdapter extends BaseAdapter {
    Context context;
    ArrayList<Integer> imageIds;

    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged.
     */
    public BackgroundAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
    }

    public int getCount() {
        return imageIds.size();
    }

    public Object getItem(int position) {
        return imageIds.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on convertView coming from this adapter, which only ever makes
        // ImageViews.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Bounds and padding are set only on creation; a recycled view already has them, so
            // only its image changes.
            imageView.setAdjustViewBounds(true);
            imageView.setPadding(4, 4, 4, 4);
        }
        imageView.setImageResource(imageIds.get(position));
        return imageView;
    }
}
