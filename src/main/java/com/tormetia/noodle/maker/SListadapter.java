/*
 * Feeds the five category pictures to a strip, one per position, with the same list_item22 cell
 * and ViewHolder recycling as the plate grid.
 */
package com.tormetia.noodle.maker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The category strip of the decoration scene, in the order MainActivity.mList reads it:
 * backgrounds, plates, forks, meat, extras. No category is locked.
 */
public class SListadapter extends BaseAdapter {

    /**
     * Reordering these entries changes which category a given position selects.
     */
    private static final int[] CATEGORIES = {R.drawable.category0, R.drawable.category1, R.drawable.category2,
            R.drawable.category3, R.drawable.category4};

    private final Context mContext;
    public SListadapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return CATEGORIES.length;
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
        holder.title.setImageResource(CATEGORIES[position]);
        // The lock image is cleared on every bind because the shared cell layout carries a padlock
        // view, and a recycled cell must not keep one.
        holder.lock.setImageResource(android.R.color.transparent);
        return convertView;
    }

    class ViewHolder {
        public ImageView title, lock;
    }
}
