/*
 * Gives an AdapterView fifteen fork thumbnails with a lock overlay on each. getView recycles rows
 * through a ViewHolder stored in the view tag, inflating list_item22 only when no row is passed
 * in, and then picks the drawable by position. Positions 0 to 5 are always open, and positions 6
 * to 14 show vg_privacy unless getPurchased on the MainActivity captured in the constructor
 * returns true for fork_locked.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ForkAdapter extends BaseAdapter {

    /**
     * Used solely for LayoutInflater.from when a fresh row is needed.
     */
    private final Context mContext;
    /**
     * Obtained once through MainActivity.getInstance(); getView reads fork_locked and calls
     * getPurchased on this same reference.
     */
    private MainActivity activity;
    public ForkAdapter (Context context) {
        mContext = context;
        activity = MainActivity.getInstance();
    }

    @Override
    public int getCount() {
        // The fixed size matches the branches for positions 0 to 14 in getView.
        return 15;
    }

    @Override
    public Integer getItem(int position) {
        // The boxed position is the whole item; nothing else backs the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when nothing was recycled; its ImageViews are cached in a
        // holder so rebinding avoids repeated lookups.
        if (convertView == null) {
            // inflate the layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);

            // set up the ViewHolder
            holder = new ViewHolder();
            // title3 receives the fork image and lock the overlay; both ids have to exist in
            // list_item22.
            holder.title = convertView.findViewById(R.id.title3);
            holder.lock = convertView.findViewById(R.id.lock);

            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Free rows still clear the overlay explicitly, because the recycled row may come from a
        // locked position that showed vg_privacy.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.forks0);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 1) {
            holder.title.setImageResource(R.drawable.forks1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Mapping follows resource name order: positions 2 to 6 use forks10 to forks14, and
        // positions 7 to 14 use forks2 to forks9.
        if (position == 2) {
            holder.title.setImageResource(R.drawable.forks10);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 3) {
            holder.title.setImageResource(R.drawable.forks11);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 4) {
            holder.title.setImageResource(R.drawable.forks12);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 5) {
            holder.title.setImageResource(R.drawable.forks13);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 6) {
            holder.title.setImageResource(R.drawable.forks14);
            // The lock check is repeated in each branch from 6 to 14, and all of them use the one
            // fork_locked key, so those nine rows always share an overlay state.
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 7) {
            // Example: position 7 binds forks2, and position 14 binds forks9.
            holder.title.setImageResource(R.drawable.forks2);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.forks3);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.forks4);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.forks5);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.forks6);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.forks7);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.forks8);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.forks9);
            if(!activity.getPurchased(activity.fork_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        // Returns the bound row, new or recycled, for the AdapterView to display.
        return convertView;
    }

    /*
     * Optional, simple optimization by storing the views locally
     */
    class ViewHolder {
        /**
         * Holder placed in the row tag at inflation and cast back on reuse.
         */
        public ImageView title, lock;
    }
}
