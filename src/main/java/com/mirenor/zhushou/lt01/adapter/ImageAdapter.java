/*
 * Grid adapter that turns each attachment into one image cell. Each cell is loaded with Glide from
 * a fixed host prefix followed by the attachment's url path. There is no ViewHolder, so getView
 * looks up the ImageView on every call, whether the cell is new or reused.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;

import java.util.List;

/**
 * Image grid cells of a community post's attachments; each url is a path on the community's CDN
 * host, as the avatars are.
 */
public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<SheQuListBean.ResultsBean.AttachmentsBean> items;

    public ImageAdapter(Context context, List<SheQuListBean.ResultsBean.AttachmentsBean> items) {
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
        // This lookup runs for new and reused cells alike, because nothing is cached in the tag.
        iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
        // The url is a bare path joined to the prefix; a url of a/b.jpg loads the prefix followed
        // by a/b.jpg.
        Glide.with(mContext).load("http://speedtopic.cdn.meetfave.com/" + items.get(position).url).into(iv_image);
        return convertView;
    }
}
