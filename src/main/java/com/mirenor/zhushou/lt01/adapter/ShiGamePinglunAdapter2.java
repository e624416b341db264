/*
 * Renders a column topic's hot comments with the same row layout as the post comments. Each
 * comment's nested user supplies the avatar and name, and the text comes from the comment itself.
 * Rows are recycled through a holder kept in the tag.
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
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanLanDetailBean2;

import java.util.List;

/**
 * Adapter for a column topic's hot comments: the commenter's avatar and name, and the comment.
 */
public class ShiGamePinglunAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * Hot comments list held by reference from the caller; null yields zero rows.
     */
    private List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> items;

    public ShiGamePinglunAdapter2(Context context, List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null? items.size() : 0;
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
        // Same layout and child ids as the post comment rows, looked up once per inflated row.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_sgame_pinglun,null);
            holder = new ViewHolder();
            holder.iv_head = convertView.findViewById(R.id.iv_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean bean = items.get(position);
        // The avatar here is read from user.avatar, a different field name from the post comments,
        // and normal_head fills the view until the image arrives.
        Glide.with(mContext).load(bean.user.avatar).placeholder(R.mipmap.normal_head).into(holder.iv_head);
        holder.tv_name.setText(bean.user.name);
        // Each bind overwrites name and text, so a recycled row shows only the current comment.
        holder.tv_content.setText(bean.content);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;
    }
}
