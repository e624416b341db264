/*
 * Binds feed posts to rows that show the poster's avatar and nickname, the post text, the like and
 * comment counts, and a grid of the post's images. getView reuses rows through a ViewHolder kept
 * on the view's tag and loads the avatar with Glide. On every bind it creates a new ImageAdapter2
 * for the post's image list and sets it on the row's GridView.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.FaceGuangChangListBean;

import java.util.List;
import com.mirenor.zhushou.lt01.adapter.ImageAdapter2;

public class FaceGuangChangListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaceGuangChangListBean.ResultBean> items;

    public FaceGuangChangListAdapter(Context mContext, List<FaceGuangChangListBean.ResultBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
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
            convertView = View.inflate(mContext, R.layout.item_face_guangchang, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.gridview = (GridView) convertView.findViewById(R.id.grid_view);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
            holder.tv_lun = (TextView) convertView.findViewById(R.id.tv_lun);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // On every bind the grid is made non-clickable, unpressed and disabled, so it does not
        // react to touches itself.
        holder.gridview.setClickable(false);
        holder.gridview.setPressed(false);
        holder.gridview.setEnabled(false);

        FaceGuangChangListBean.ResultBean dataBean = items.get(position);

        Glide.with(mContext).load(dataBean.avatar).into(holder.iv_head);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_content.setText(dataBean.content);
        // Each count gets a fixed suffix. For example, a likeNumber of 12 shows "12个赞".
        holder.tv_zan.setText(dataBean.likeNumber + "个赞");
        holder.tv_lun.setText(dataBean.commentNumber + "个评论");


        List<String> images = dataBean.images;
        // Made visible on every bind, so a recycled row always shows its grid.
        holder.gridview.setVisibility(View.VISIBLE);
        // A new adapter on each bind replaces the one for the entry this row showed before, so the
        // grid lists the current post's images.
        ImageAdapter2 adapter = new ImageAdapter2(mContext, images);
        holder.gridview.setAdapter(adapter);


        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private GridView gridview;
        private TextView tv_content, tv_zan, tv_lun;
    }
}
