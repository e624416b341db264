/*
 * Turns a post's comment results into rows. Each row loads the commenter's avatar by prefixing the
 * stored path with a fixed host, and sets the nickname, the comment text and its creation time
 * exactly as received. Rows are recycled through a holder kept in the view's tag.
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
import com.mirenor.zhushou.lt01.bean.SheQuDetailBean;

import java.util.List;

/**
 * Comment rows of a community post: avatar (a path on the community's CDN host), nickname,
 * comment and time.
 */
public class SheQuCommentAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; with a null list getCount returns 0, so getView is never reached.
     */
    private List<SheQuDetailBean.ResultsBean> items;

    public SheQuCommentAdapter(Context context, List<SheQuDetailBean.ResultsBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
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
        // The explicit casts are redundant with the generic findViewById, but they are harmless;
        // the holder is built once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SheQuDetailBean.ResultsBean bean = items.get(position);
        // avatar holds only a relative path, so the fixed host prefix is joined on directly: an
        // avatar of "u/1.png" is fetched as that prefix followed by "u/1.png".
        Glide.with(mContext).load("http://speedtopic.cdn.meetfave.com/" + bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        holder.tv_content.setText(bean.content);
        // created_at is displayed as the string it arrives as, without any date parsing or
        // formatting.
        holder.tv_time.setText(bean.created_at);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_time;
    }
}
