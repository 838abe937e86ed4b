/*
 * Grid adapter that shows a fixed array of drawable resource IDs, one per cell, each loaded by
 * Glide with a placeholder.
 */
package mivavia.newyearquotemaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import mivavia.newyearquotemaker.Activity.PickSticker;

public class ImageAdapter extends BaseAdapter
{
    Context context;
    int[] imageIds;
    LayoutInflater inflater = null;
    public ImageAdapter(PickSticker mainActivity,int[] imageIds)
    {
        context=mainActivity;
        this.imageIds=imageIds;
    }

    public int getCount()
    {
        return imageIds.length;
    }

    public Object getItem(int position)
    {
        // Returns the position, not the resource ID; callers must index imageIds themselves.
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View mview = convertView;
        // Only new cells are inflated; recycled cells reuse convertView.
        if(convertView == null) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mview = inflater.inflate(R.layout.gridimagelist, null);
        }

        // A fresh Holder is built on each call and never stored as a tag, so findViewById runs on
        // every bind.
        Holder holderObj = new Holder();
        holderObj.imageView = mview.findViewById(R.id.imageView1);

        // Glide cancels earlier loads into the same ImageView, so a recycled cell does not show a
        // stale image.
        Glide.with(context).load(imageIds[position]).placeholder(R.drawable.no).into(holderObj.imageView);

        return mview;
    }

    public class Holder
    {
        ImageView imageView;
    }
}
