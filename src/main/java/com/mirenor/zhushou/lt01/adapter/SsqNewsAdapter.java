/*
 * Binds news list entries to rows showing a thumbnail, title, introduction, submit time and
 * comment count. getView reuses a recycled row when one is given and overwrites all five fields on
 * each call. Rows are recycled through a holder kept in the view's tag.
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
import com.mirenor.zhushou.lt01.bean.SsqNewsBean;

import java.util.List;

/**
 * Adapter for news rows: thumbnail, title, introduction, submit time and comment count.
 */
public class SsqNewsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * News entries held by reference from the caller; a null list gives zero rows.
     */
    private List<SsqNewsBean.ListBean> items;

    public SsqNewsAdapter(Context context, List<SsqNewsBean.ListBean> items) {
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
        if (convertView == null){
            // A fresh row's five children are found once and stored in the holder, which the tag
            // then hands back on every reuse.
            convertView = View.inflate(mContext, R.layout.item_ssq_news,null);
            holder = new ViewHolder();
            holder.iv_thumbnail = convertView.findViewById(R.id.iv_thumbnail);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_introduction = convertView.findViewById(R.id.tv_introduction);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.tv_comment = convertView.findViewById(R.id.tv_comment);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        SsqNewsBean.ListBean listBean = items.get(position);
        // thumbnail is loaded as a complete URL, and because Glide binds the request to the
        // ImageView, a recycled row drops the previous article's image load.
        Glide.with(mContext).load(listBean.thumbnail).into(holder.iv_thumbnail);
        holder.tv_title.setText(listBean.title);
        holder.tv_introduction.setText(listBean.introduction);
        // submitTime is displayed exactly as received, without any date parsing or formatting.
        holder.tv_time.setText(listBean.submitTime);
        // The count is shown as it stands, e.g. 12 shows as "12评论".
        holder.tv_comment.setText(listBean.commentCount + "评论");
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_thumbnail;
        private TextView tv_title;
        private TextView tv_introduction;
        private TextView tv_time;
        private TextView tv_comment;
    }
}
