/*
 * Shows a column's article list as rows of title and summary. Each list entry wraps its article in
 * a nested object, which getView reads for both texts. Rows are recycled through a holder kept in
 * the tag.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanLanDetailBean;

import java.util.List;

/**
 * Adapter for a column's articles: each article's title and summary.
 */
public class ShiGameZhuanLanNewsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * List entries held by reference; null gives an empty list.
     */
    private List<ShiGameZhuanLanDetailBean.DataBean.ListBean> items;

    public ShiGameZhuanLanNewsAdapter(Context context, List<ShiGameZhuanLanDetailBean.DataBean.ListBean> items) {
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
        // The two text views are found once per inflated row and reused after that.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_sgame_zhuanlan,null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_desc = convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts live in the entry's nested object rather than on the entry itself, so getView
        // unwraps it first.
        ShiGameZhuanLanDetailBean.DataBean.ListBean.ObjectBean bean = items.get(position).object;
        holder.tv_title.setText(bean.title);
        holder.tv_desc.setText(bean.summary);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_title;
        private TextView tv_desc;
    }
}
