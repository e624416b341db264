/*
 * Binds one row per ball position for a road-map view. Each row has a heading built from the row
 * index and the adapter's type, the two outcome counts, and a horizontal strip of runs. getView
 * reuses rows through a ViewHolder kept on the view's tag. On each bind it wraps the entry's list
 * in a new ItemListAdapter and sets it on the row's HorizontalListView.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.LuZhuBean;
import com.mirenor.zhushou.lt01.view.HorizontalListView;

import java.util.List;

public class LuZhuAdapter extends BaseAdapter {
    private Context mContext;
    private List<LuZhuBean.ItemsBean> items;
    /**
     * Category selector, fixed for the adapter, that decides the heading and the two count labels:
     * 1 is 大小, 2 is 单双, 3 is 前后 and 4 is 龙虎.
     */
    private int type;

    public LuZhuAdapter(Context mContext, List<LuZhuBean.ItemsBean> items, int type) {
        this.mContext = mContext;
        this.items = items;
        this.type = type;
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_luzhu, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_num2 = (TextView) convertView.findViewById(R.id.tv_num2);
            holder.itemList = (HorizontalListView) convertView.findViewById(R.id.item_list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LuZhuBean.ItemsBean itemsBean = items.get(position);

        // Each type pairs with ItemListAdapter's sideType codes: type 1 with 1/2, type 2 with 5/6,
        // type 3 with 7/8 and type 4 with 3/4. Any other type sets none of the three texts.
        switch (type) {
            case 1:
                // Ball numbers count from 1 by position, so position 0 reads "第1球 - 大小". type1Num
                // is shown with the first outcome and type2Num with the second.
                holder.tv_name.setText("第" + (position + 1) + "球 - 大小");
                holder.tv_num.setText("大【" + itemsBean.type1Num + "】");
                holder.tv_num2.setText("小【" + itemsBean.type2Num + "】");
                break;
            case 2:
                holder.tv_name.setText("第" + (position + 1) + "球 - 单双");
                holder.tv_num.setText("单【" + itemsBean.type1Num + "】");
                holder.tv_num2.setText("双【" + itemsBean.type2Num + "】");
                break;
            case 3:
                holder.tv_name.setText("第" + (position + 1) + "球 - 前后");
                holder.tv_num.setText("前【" + itemsBean.type1Num + "】");
                holder.tv_num2.setText("后【" + itemsBean.type2Num + "】");
                break;
            case 4:
                holder.tv_name.setText("第" + (position + 1) + "球 - 龙虎");
                holder.tv_num.setText("龙【" + itemsBean.type1Num + "】");
                holder.tv_num2.setText("虎【" + itemsBean.type2Num + "】");
                break;
        }

        List<LuZhuBean.ItemsBean.ListBean> list = itemsBean.list;

        // A new inner adapter is created on every bind, so a recycled row's strip switches to this
        // entry's list.
        ItemListAdapter adapter = new ItemListAdapter(mContext, list);
        holder.itemList.setAdapter(adapter);

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_num, tv_num2;
        private HorizontalListView itemList;
    }
}
