/*
 * Lists the games of a subject, one row per game with its title and score. Rows are recycled
 * through a holder kept in the view's tag.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanTiDetailBean;

import java.util.List;

/**
 * Adapter for a subject's games: each game's name and score.
 */
public class ShiGameZhuanTiDetailAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, by reference; null means no rows.
     */
    private List<ShiGameZhuanTiDetailBean.DataBean.ListBean> items;

    public ShiGameZhuanTiDetailAdapter(Context context, List<ShiGameZhuanTiDetailBean.DataBean.ListBean> items) {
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
        // The name and score views are found once per inflated row.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_sgame_zhuanti,null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_score = convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShiGameZhuanTiDetailBean.DataBean.ListBean bean = items.get(position);
        // The name field is filled from the entry's title.
        holder.tv_name.setText(bean.title);
        // The score gets a 评分 label, so a score of 8.5 reads "评分 8.5".
        holder.tv_score.setText("评分 " + bean.score);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_score;
    }
}
