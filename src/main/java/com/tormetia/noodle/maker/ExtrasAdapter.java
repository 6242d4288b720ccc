/*
 * Feeds an AdapterView twenty extra thumbnails, each with an overlay ImageView that marks its lock
 * state. The view asks getCount for the size and then calls getView for each visible position;
 * getView either reuses a recycled row through the ViewHolder in its tag or inflates list_item22
 * and stores a new holder. The drawables come in pairs: each even position 2k shows extra k and
 * the following odd position shows the matching _1 variant. The first six positions are always
 * unlocked, and the other fourteen show vg_privacy until getPurchased on the captured MainActivity
 * returns true for extras_locked.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ExtrasAdapter extends BaseAdapter {

    /**
     * Only needed to build a LayoutInflater for new rows.
     */
    private final Context mContext;
    /**
     * Taken from MainActivity.getInstance() once when the adapter is built; every bind of
     * positions 6 to 19 queries its purchase state through this reference.
     */
    private MainActivity activity;
    public ExtrasAdapter (Context context) {
        mContext = context;
        activity = MainActivity.getInstance();
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of position branches in getView (0 to 19), or a requested
        // position would bind no images.
        return 20;
    }

    @Override
    public Integer getItem(int position) {
        // The item is simply the position boxed as an Integer; there is no backing list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id identifies the same thumbnail only while the
        // branch order in getView stays fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, list_item22 is inflated against the parent without attaching it,
        // and a holder is built so later binds of this row skip findViewById.
        if (convertView == null) {
            // inflate the layout
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item22, parent, false);

            // set up the ViewHolder
            holder = new ViewHolder();
            // Both ids must be present in list_item22; a missing one leaves its holder field null
            // and the image calls below would fail.
            holder.title = convertView.findViewById(R.id.title3);
            holder.lock = convertView.findViewById(R.id.lock);

            // store the holder with the view.
            convertView.setTag(holder);
        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        // Each branch assigns both the thumbnail and the overlay, so a recycled row never keeps
        // the image or lock icon of its previous position.
        if (position == 0) {
            holder.title.setImageResource(R.drawable.extra0);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Odd positions carry the _1 variant of the pair started at the even position before them,
        // so position 1 pairs with position 0.
        if (position == 1) {
            holder.title.setImageResource(R.drawable.extra0_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 2) {
            holder.title.setImageResource(R.drawable.extra1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 3) {
            holder.title.setImageResource(R.drawable.extra1_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 4) {
            holder.title.setImageResource(R.drawable.extra2);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 5) {
            holder.title.setImageResource(R.drawable.extra2_1);
            holder.lock.setImageResource(android.R.color.transparent);
        }
        // Locked tier starts at position 6: the overlay becomes vg_privacy when getPurchased
        // returns false for extras_locked, and is cleared otherwise. All fourteen locked rows use
        // the same key, so their overlays always change together.
        if (position == 6) {
            holder.title.setImageResource(R.drawable.extra3);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 7) {
            holder.title.setImageResource(R.drawable.extra3_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 8) {
            holder.title.setImageResource(R.drawable.extra4);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 9) {
            holder.title.setImageResource(R.drawable.extra4_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 10) {
            holder.title.setImageResource(R.drawable.extra5);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 11) {
            holder.title.setImageResource(R.drawable.extra5_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 12) {
            holder.title.setImageResource(R.drawable.extra6);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        // Example: position 13 is 2·6+1, so it binds extra6_1, the second half of the pair that
        // starts with extra6 at position 12.
        if (position == 13) {
            holder.title.setImageResource(R.drawable.extra6_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 14) {
            holder.title.setImageResource(R.drawable.extra7);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 15) {
            holder.title.setImageResource(R.drawable.extra7_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 16) {
            holder.title.setImageResource(R.drawable.extra8);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 17) {
            holder.title.setImageResource(R.drawable.extra8_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 18) {
            holder.title.setImageResource(R.drawable.extra9);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        if (position == 19) {
            holder.title.setImageResource(R.drawable.extra9_1);
            if(!activity.getPurchased(activity.extras_locked))
                holder.lock.setImageResource(R.drawable.vg_privacy);
            else
                holder.lock.setImageResource(android.R.color.transparent);
        }
        // The bound row goes back to the AdapterView, which may pass it to a later getView call as
        // convertView.
        return convertView;
    }

    /*
     * Optional, simple optimization by storing the views locally
     */
    class ViewHolder {
        /**
         * Caches the thumbnail and overlay views of one row; it lives in that row's tag for the
         * row's whole lifetime.
         */
        public ImageView title, lock;
    }
}
