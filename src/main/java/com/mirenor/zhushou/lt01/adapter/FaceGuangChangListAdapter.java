/*
 * Lists FaceGuangChangListBean.ResultBean posts, each as a row with an avatar loaded by Glide, a
 * name, text, like and comment counts, and a grid of images. getView reuses rows through
 * ViewHolder. It builds a new ImageAdapter2 over the post's images on every bind, so the nested
 * grid shows the current entry and not the one a recycled row last held.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.FaceGuangChangListBean;

import java.util.List;

public class FaceGuangChangListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaceGuangChangListBean.ResultBean> items;

    public FaceGuangChangListAdapter(Context context, List<FaceGuangChangListBean.ResultBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_face_guangchang,null);
            holder = new ViewHolder();
            holder.iv_head = convertView.findViewById(R.id.iv_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.gridview = convertView.findViewById(R.id.grid_view);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_zan = convertView.findViewById(R.id.tv_zan);
            holder.tv_lun = convertView.findViewById(R.id.tv_lun);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These three calls run on every bind, fresh or recycled, setting the nested grid
        // non-clickable, unpressed and disabled so it does not react to taps itself.
        holder.gridview.setClickable(false);
        holder.gridview.setPressed(false);
        holder.gridview.setEnabled(false);
        FaceGuangChangListBean.ResultBean dataBean = items.get(position);
        Glide.with(mContext).load(dataBean.avatar).into(holder.iv_head);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_content.setText(dataBean.content);
        // The like and comment counts are joined straight into their label strings, so a count of
        // 0 still shows as a number.
        holder.tv_zan.setText(dataBean.likeNumber +"个赞");
        holder.tv_lun.setText(dataBean.commentNumber +"个评论");

        List<String> images = dataBean.images;
        // The grid is set visible on every bind, whatever the number of images in the post.
        holder.gridview.setVisibility(View.VISIBLE);
        // A new adapter per bind is what swaps a recycled row's grid over to this post's images.
        ImageAdapter2 adapter = new ImageAdapter2(mContext,images);
        holder.gridview.setAdapter(adapter);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private GridView gridview;
        private TextView tv_content;
        private TextView tv_zan;
        private TextView tv_lun;
    }
}
