/*
 * Grid adapter that loads one image address per cell with Glide. A cell is inflated only when
 * there is none to reuse. Its ImageView is looked up again on every call.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;

import java.util.List;

/**
 * Image grid cells, one per image address.
 */
public class ImageAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<String> items;

    public ImageAdapter2(Context context, List<String> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ImageView iv_image;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_image, null);
        }
        iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
        // Each item is already a full address and is passed to Glide unchanged; ImageAdapter, by
        // contrast, adds a host prefix.
        Glide.with(mContext).load(items.get(position)).into(iv_image);
        return convertView;
    }
}
