/*
 * Backs a grid of photo posts from a post list, one cell per post. A cell holds the post's first
 * image, fetched by Glide from an address made of that image's user_id and img_id, and the post's
 * title. getView inflates the cell layout only when no recycled view is passed in; otherwise it
 * takes the ViewHolder saved in the view's tag and just rebinds image and title.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.TuChongListBean;

import java.util.List;

/**
 * Grid cells of photo posts: the cover is the post's first image, at the photo address that
 * ImageActivity builds from user_id and img_id, with the post's title below.
 */
public class TuChongGridAdapter3 extends BaseAdapter {
    private Context mContext;
    private List<TuChongListBean.PostListBean> items;

    public TuChongGridAdapter3(Context context, List<TuChongListBean.PostListBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no list the grid has zero cells.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so it does not follow a post if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the grid sizes the cell.
            convertView = View.inflate(mContext, R.layout.item_tuchong_grid, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TuChongListBean.PostListBean bean = items.get(position);
        // Takes images.get(0), so each post must carry at least one image.
        TuChongListBean.PostListBean.ImagesBean image = bean.images.get(0);
        Glide.with(mContext)
                .load("https://photo.tuchong.com/" + image.user_id + "/f/" + image.img_id + ".jpg")
                .into(holder.iv_image);
        holder.tv_title.setText(bean.title);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
    }
}
