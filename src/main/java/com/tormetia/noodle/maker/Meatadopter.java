/*
 * Backs an AdapterView with twenty meat thumbnails, each carrying an overlay that shows whether
 * the option is locked. The AdapterView asks getCount for the size and calls getView per visible
 * position; getView reuses a recycled row through the ViewHolder kept in its tag, or inflates
 * list_item22 and tags a new holder. Images come in pairs, meat k at position 2k followed by meat
 * k_1 at position 2k+1. The first six positions never show a lock, while positions 6 to 19 show
 * vg_privacy until getPurchased on the captured MainActivity returns true for meat_locked.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class Meatadopter extends BaseAdapter {

    /**
     * Needed only to get the LayoutInflater for new rows.
     */
    private final Context mContext;
    /**
     * Captured from MainActivity.getInstance() at construction; each bind of a locked position
     * asks it about meat_locked through getPurchased.
     */
    private MainActivity activity;
    public Meatadopter (Context context) {
        mContext = context;
        activity = MainActivity.getInstance();
    }

    @Override
    public int getCount() {
        // Twenty positions, matching the branches 0 to 19 in getView; a larger count would reach
        // positions that set no images.
        return 20;
    }

    @Override
    public Integer getItem(int position) {
        // Position boxed as an Integer stands in for the item; no list sits behind it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so they name the same thumbnail only while the branch order below
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row means inflating list_item22 without attaching it to the parent, then
        // caching its two ImageViews in a new holder.
        if (convertView == null) {
            // inflate the layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);

            // set up the ViewHolder
            holder = new ViewHolder();
            // Both lookups rely on title3 and lock existing in list_item22; a missing id leaves a
            // null field that the binds below would dereference.
            holder.title = convertView.findViewById(R.id.title3);
            holder.lock = convertView.findViewById(R.id.lock);

            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch writes both the thumbnail and the overlay, so a recycled row cannot keep
        // the lock icon of a position it showed earlier.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.meat0);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Odd positions show the _1 variant belonging to the even position just before them.
        if (position == 1) {
            holder.title.setImageResource(R.drawable.meat0_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 2) {
            holder.title.setImageResource(R.drawable.meat1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 3) {
            holder.title.setImageResource(R.drawable.meat1_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 4) {
            holder.title.setImageResource(R.drawable.meat2);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 5) {
            holder.title.setImageResource(R.drawable.meat2_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Locked range begins here: a false result from getPurchased for meat_locked shows
        // vg_privacy, and any other result clears the overlay. The fourteen locked rows share that
        // one key, so their overlays always change together.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.meat3);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.meat3_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.meat4);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.meat4_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.meat5);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.meat5_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        // Example: position 12 is 2·6, so it binds meat6, and position 13 binds its partner
        // meat6_1.
        if (position == 12) {
            holder.title.setImageResource(R.drawable.meat6);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 13) {
            holder.title.setImageResource(R.drawable.meat6_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.meat7);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 15) {
            holder.title.setImageResource(R.drawable.meat7_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 16) {
            holder.title.setImageResource(R.drawable.meat8);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 17) {
            holder.title.setImageResource(R.drawable.meat8_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 18) {
            holder.title.setImageResource(R.drawable.meat9);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 19) {
            holder.title.setImageResource(R.drawable.meat9_1);
            if(!activity.getPurchased(activity.meat_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        // The bound row is returned and may come back later as convertView for another position.
        return convertView;
    }

    /*
     * Optional, simple optimization by storing the views locally
     */
    class ViewHolder {
        /**
         * Per-row cache of the thumbnail and overlay views, kept in the row's tag from inflation
         * onward.
         */
        public ImageView title, lock;
    }
}
