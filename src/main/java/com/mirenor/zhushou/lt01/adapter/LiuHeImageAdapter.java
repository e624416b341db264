/*
 * Binds a list of picture entries to grid cells. getView inflates a cell only when the grid offers
 * none to recycle, then fills it from the entry at that position.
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
import com.mirenor.zhushou.lt01.bean.LiuHeTuListBean;

import java.util.List;

/**
 * Adapter for the picture grid: each cell shows the picture at url with its title below.
 */
public class LiuHeImageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's own list, kept by reference rather than copied; a null list yields zero cells,
     * so the grid never asks for a view.
     */
    private List<LiuHeTuListBean.ListBean> items;

    public LiuHeImageAdapter(Context context, List<LiuHeTuListBean.ListBean> items) {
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
        // A recycled cell already carries its holder in its tag, so the child lookups run once per
        // inflated cell.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_liuhe_image,null);
            holder = new ViewHolder();
            holder.iv_image = convertView.findViewById(R.id.iv_image);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        LiuHeTuListBean.ListBean listBean = items.get(position);
        // Glide binds the request to this ImageView, so on a recycled cell the earlier picture's
        // load is replaced by this one.
        Glide.with(mContext).load(listBean.url).into(holder.iv_image);
        holder.tv_title.setText(listBean.title);
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_image;
        private TextView tv_title;
    }
}
