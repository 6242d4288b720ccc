/*
 * Supplies an AdapterView with fifteen background thumbnails, one per position, each with an
 * overlay image for its lock state. getView reuses a recycled row when one is passed in, reading
 * its two ImageViews from the ViewHolder kept in the row's tag; otherwise it inflates list_item22
 * and attaches a new holder. Positions 0 to 5 always get a transparent overlay. Positions 6 to 14
 * get vg_privacy unless the MainActivity captured at construction returns true from getPurchased
 * for backgrounds_locked.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Bgadapter extends BaseAdapter {

    /**
     * Used only to obtain the LayoutInflater when a new row has to be inflated.
     */
    private final Context mContext;
    /**
     * Fetched once from MainActivity.getInstance() in the constructor; getView calls getPurchased
     * on it at every bind of positions 6 to 14.
     */
    private MainActivity activity;
    public Bgadapter(Context context) {
        mContext = context;
        activity = MainActivity.getInstance();
    }

    @Override
    public int getCount() {
        // Fixed count that lines up with the fifteen position branches in getView, so every
        // position the view asks for matches exactly one branch.
        return 15;
    }

    @Override
    public Integer getItem(int position) {
        // The item is the index itself, boxed as an Integer; no separate data list backs this
        // adapter.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its two
        // ImageViews are looked up once and cached.
        if (convertView == null) {
            // inflate the layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);

            // set up the ViewHolder
            holder = new ViewHolder();
            // title3 shows the thumbnail and lock shows the overlay; findViewById returns null if
            // list_item22 lacks either id, and the binds below would then fail.
            holder.title = convertView.findViewById(R.id.title3);
            holder.lock = convertView.findViewById(R.id.lock);

            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets both images, including a transparent overlay on free rows, because a
        // recycled row may still show the lock from the row it held before.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.backgrounds0);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 1) {
            holder.title.setImageResource(R.drawable.backgrounds1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Drawables follow name order rather than numeric order: positions 2 to 6 take
        // backgrounds10 to backgrounds14, and positions 7 to 14 take backgrounds2 to backgrounds9.
        if (position == 2) {
            holder.title.setImageResource(R.drawable.backgrounds10);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 3) {
            holder.title.setImageResource(R.drawable.backgrounds11);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 4) {
            holder.title.setImageResource(R.drawable.backgrounds12);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 5) {
            holder.title.setImageResource(R.drawable.backgrounds13);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 6) {
            holder.title.setImageResource(R.drawable.backgrounds14);
            // From here on the overlay depends on getPurchased for the single backgrounds_locked
            // key, so all nine locked rows always show the same overlay.
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 7) {
            // Example: position 7 binds backgrounds2, not backgrounds7.
            holder.title.setImageResource(R.drawable.backgrounds2);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.backgrounds3);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.backgrounds4);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.backgrounds5);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.backgrounds6);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.backgrounds7);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.backgrounds8);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.backgrounds9);
            if(!activity.getPurchased(activity.backgrounds_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        return convertView;
    }

    /*
     * Optional, simple optimization by storing the views locally
     */
    class ViewHolder {
        /**
         * Stored as the row's tag at inflation and cast back on each later bind of that row.
         */
        public ImageView title, lock;
    }
}
