/*
 * Binds a list of community posts to list rows and reuses row views through a holder cached in
 * each row's tag. getCount treats a null list as empty, but getItem and getView index the list
 * directly. Each bind loads the avatar from a fixed base URL plus the item's avatar path and fills
 * the name, content and counts. It then shows a grid of attachment images unless the post kind is
 * "text".
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;
import com.mirenor.zhushou.lt01.view.CircleImageView;

import java.util.List;

public class SheQuAdapter extends BaseAdapter {


    /**
     * Held by reference, not copied. A null list gives zero rows, so the list never asks for a
     * view.
     */
    private List<SheQuListBean.ResultsBean> items;
    /**
     * Used to inflate rows, to start Glide requests and to build each ImageAdapter.
     */
    private Context mContext;

    public SheQuAdapter(Context context, List<SheQuListBean.ResultsBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // For example, null gives 0 rows and a list of three posts gives 3 rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it follows the row slot rather than the post.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are looked up only when a fresh row is inflated. The holder goes into the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shequ, null);

            holder = new ViewHolder();
            holder.iv_head = (CircleImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.gridview = (GridView) convertView.findViewById(R.id.grid_view);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
            holder.tv_lun = (TextView) convertView.findViewById(R.id.tv_lun);

            convertView.setTag(holder);
        } else {
            // A recycled row still shows another post, so every view is set again below.
            holder = (ViewHolder) convertView.getTag();
        }

        //gridview点击无效果,也不能获得焦点
        holder.gridview.setClickable(false);
        holder.gridview.setPressed(false);
        holder.gridview.setEnabled(false);

        SheQuListBean.ResultsBean dataBean = items.get(position);

        // A null avatar still produces a URL: the base followed by "null".
        Glide.with(mContext).load("http://speedtopic.cdn.meetfave.com/"+dataBean.avatar).into(holder.iv_head);

        holder.tv_name.setText(dataBean.nickname);
        holder.tv_content.setText(dataBean.content);

        // The count is joined to a fixed text suffix, so a count of 12 shows as 12 followed by
        // that suffix.
        holder.tv_zan.setText(dataBean.praise_count+"个赞");
        holder.tv_lun.setText(dataBean.comment_count+"个评论");

        List<SheQuListBean.ResultsBean.AttachmentsBean> attachments = dataBean.attachments;

        // equals is called on kind, so a null kind throws NullPointerException. Any kind other
        // than "text" shows the grid.
        if (dataBean.kind.equals("text")) {
            holder.gridview.setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches because a recycled row may be in either state.
            holder.gridview.setVisibility(View.VISIBLE);
            // A new ImageAdapter is built on every bind, so a recycled grid shows this post's
            // attachments.
            ImageAdapter adapter = new ImageAdapter(mContext, attachments);
            holder.gridview.setAdapter(adapter);
        }

        return convertView;
    }

    /**
     * Caches one row's child views. It is stored with setTag and read back with getTag.
     */
    static class ViewHolder {
        //头像
        private CircleImageView iv_head;

        //名字
        private TextView tv_name;

        //内容
        private TextView tv_content;

        //图片
        private GridView gridview;

        //赞
        private TextView tv_zan;

        //评论
        private TextView tv_lun;



    }

}
