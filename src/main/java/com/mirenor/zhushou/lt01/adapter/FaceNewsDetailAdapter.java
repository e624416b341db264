/*
 * List adapter that shows an article as a sequence of blocks. Each row has both a text view and an
 * image view, and getView shows one and hides the other according to the block's type. Rows are
 * reused through a ViewHolder stored in the view's tag, and the picture is loaded with Glide from
 * the block's content.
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
import com.mirenor.zhushou.lt01.bean.FaceNewsDetailBean;

import java.util.List;

/**
 * The blocks of an article, one per row: a block of type "image" shows the picture whose address
 * is its content, any other type shows its content as text.
 */
public class FaceNewsDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaceNewsDetailBean.ResponseBean.ResultBean.ContentBean> items;

    public FaceNewsDetailAdapter(Context context, List<FaceNewsDetailBean.ResponseBean.ResultBean.ContentBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_face_news_detail, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaceNewsDetailBean.ResponseBean.ResultBean.ContentBean bean = items.get(position);
        // Calling equals on the constant keeps a null type from throwing; a block with a null type
        // is shown as text.
        if ("image".equals(bean.type)) {
            // Both visibilities are set in each branch, because a recycled row may last have shown
            // the other kind of block.
            holder.tv_content.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            // For an image block, content holds the picture's address rather than text.
            Glide.with(mContext).load(bean.content).into(holder.iv_image);
        } else {
            holder.iv_image.setVisibility(View.GONE);
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.content);
        }
        return convertView;
    }

    /**
     * Holds the row's two views so they are looked up only when a row is inflated.
     */
    static class ViewHolder {
        private TextView tv_content;
        private ImageView iv_image;
    }
}
