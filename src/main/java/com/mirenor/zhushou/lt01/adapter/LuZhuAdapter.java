/*
 * Lists LuZhuBean.ItemsBean entries, one per ball position. Each row has a title, two tallies and
 * a horizontal strip of results. The fixed type, 1 to 4, picks which pair of labels the title and
 * tallies use. getView fills these from type1Num and type2Num, then binds the entry's list to a
 * new ItemListAdapter inside a HorizontalListView.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.LuZhuBean;
import com.mirenor.zhushou.lt01.view.HorizontalListView;

import java.util.List;

public class LuZhuAdapter extends BaseAdapter {
    private Context mContext;
    private List<LuZhuBean.ItemsBean> items;
    /**
     * Selects the label set for every row; with a value outside 1 to 4 the three texts keep
     * whatever the layout or an earlier bind left in them.
     */
    private int type;

    public LuZhuAdapter(Context context, List<LuZhuBean.ItemsBean> items, int type) {
        mContext = context;
        this.items = items;
        this.type = type;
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
            convertView = View.inflate(mContext,R.layout.item_luzhu,null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            holder.tv_num2 = convertView.findViewById(R.id.tv_num2);
            holder.itemList = convertView.findViewById(R.id.item_list);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        LuZhuBean.ItemsBean itemsBean = items.get(position);
        switch (type){
            case 1:
                // The ball number is the position plus one, so row 0 is titled as ball 1; the row
                // order therefore has to match the ball order.
                holder.tv_name.setText("第"+(position +1)+"球 - 大小");
                // In every case type1Num fills the first tally and type2Num the second, each
                // placed inside brackets after its label.
                holder.tv_num.setText("大【"+itemsBean.type1Num +"】");
                holder.tv_num2.setText("小【"+itemsBean.type2Num +"】");
                break;
            case 2:
                holder.tv_name.setText("第"+(position +1)+"球 - 单双");
                holder.tv_num.setText("单【"+itemsBean.type1Num +"】");
                holder.tv_num2.setText("双【"+itemsBean.type2Num +"】");
                break;
            case 3:
                holder.tv_name.setText("第"+(position +1)+"球 - 前后");
                holder.tv_num.setText("前【"+itemsBean.type1Num +"】");
                holder.tv_num2.setText("后【"+itemsBean.type2Num +"】");
                break;
            case 4:
                holder.tv_name.setText("第"+(position +1)+"球 - 龙虎");
                holder.tv_num.setText("龙【"+itemsBean.type1Num +"】");
                holder.tv_num2.setText("虎【"+itemsBean.type2Num +"】");
                break;
        }
        List<LuZhuBean.ItemsBean.ListBean> list = itemsBean.list;
        // A new adapter on each bind moves a recycled row's strip over to this entry's list; a
        // null list gives an empty strip, since ItemListAdapter counts a null list as zero items.
        ItemListAdapter adapter = new ItemListAdapter(mContext,list);
        holder.itemList.setAdapter(adapter);
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private TextView tv_num;
        private TextView tv_num2;
        private HorizontalListView itemList;
    }
}
