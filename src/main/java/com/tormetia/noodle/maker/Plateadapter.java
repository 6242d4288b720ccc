/*
 * Feeds a grid of 15 plate pictures, one per position, through the list_item22 cell. The cell's
 * title image shows the plate, and its lock image shows either the padlock or nothing. Cells are
 * recycled through a ViewHolder kept in the view's tag, and the purchase check goes through
 * MainActivity.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid adapter for 15 plate tiles; positions 6 to 14 show the padlock until plates_locked is
 * purchased.
 */
public class Plateadapter extends BaseAdapter {

    /**
     * Indexed by grid position, so its length is the item count; a new plate needs only a new
     * entry here.
     */
    private static final int[] PLATES = {R.drawable.plates0, R.drawable.plates1, R.drawable.plates2,
            R.drawable.plates3, R.drawable.plates4, R.drawable.plates5, R.drawable.plates6, R.drawable.plates7,
            R.drawable.plates8, R.drawable.plates9, R.drawable.plates10, R.drawable.plates11, R.drawable.plates12,
            R.drawable.plates13, R.drawable.plates14};

    private final Context mContext;
    private MainActivity activity;
    public Plateadapter(Context context) {
        mContext = context;
        // Taken once when the adapter is built, so MainActivity's instance must already exist;
        // getView checks purchases through it.
        activity = MainActivity.getInstance();
    }

    @Override
    public int getCount() {
        return PLATES.length;
    }

    @Override
    public Integer getItem(int position) {
        // The item is the position itself, not the drawable id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title3);
            holder.lock = convertView.findViewById(R.id.lock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both images are set on every bind because a recycled cell still holds the picture and
        // padlock of the position it showed before.
        holder.title.setImageResource(PLATES[position]);
        // The purchase is read on every bind, so a bought set loses its padlocks on the next redraw.
        if (position > 5 && !activity.getPurchased(activity.plates_locked))
            holder.lock.setImageResource(R.drawable.vg_privacy);
        else
            holder.lock.setImageResource(android.R.color.transparent);
        return convertView;
    }

    class ViewHolder {
        public ImageView title, lock;
    }
}
