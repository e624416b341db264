/*
 * Feeds task entries to grid tiles. getView reuses a recycled tile when the grid supplies one,
 * then sets the logo from a fixed host prefix joined to the entry's logo file name, along with the
 * task name and payout.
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
import com.mirenor.zhushou.lt01.bean.MTAppListBean;

import java.util.List;

/**
 * Adapter for task tiles: logo, task name and the money it pays.
 */
public class MTAppGridAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so edits to the caller's list show after notifyDataSetChanged; a null
     * list counts as zero tiles.
     */
    private List<MTAppListBean.TasklistBean> items;

    public MTAppGridAdapter(Context context, List<MTAppListBean.TasklistBean> items) {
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
        // Only a freshly inflated tile needs its three children found; the holder stored in the
        // tag serves every later reuse of that tile.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_mt_app_grid,null);
            holder = new ViewHolder();
            holder.iv_logo = convertView.findViewById(R.id.iv_logo);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MTAppListBean.TasklistBean bean = items.get(position);
        // The logo is a file name on the same image host MTAppDetailActivity loads it from.
        Glide.with(mContext).load("https://img.sample-host.example/goldhome/"+bean.logoName).into(holder.iv_logo);
        holder.tv_name.setText(bean.taskname);
        // The payout is framed as a gain in yuan: a showMoney of 2 reads "+2元".
        holder.tv_money.setText("+"+bean.showMoney+"元");
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_logo;
        private TextView tv_name;
        private TextView tv_money;
    }
}
