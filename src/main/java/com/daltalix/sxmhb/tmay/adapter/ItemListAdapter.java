/*
 * Renders one run per list entry: each row is a LinearLayout filled with periodNum identical
 * TextViews that carry the label for the entry's sideType. getView reuses the row through a
 * ViewHolder kept on its tag, clears the container and rebuilds the labels. LuZhuAdapter creates
 * one of these for each row it binds and sets it on that row's HorizontalListView.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.LuZhuBean;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    private Context mContext;
    private List<LuZhuBean.ItemsBean.ListBean> items;

    public ItemListAdapter(Context mContext, List<LuZhuBean.ItemsBean.ListBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no runs are shown.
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
            convertView = View.inflate(mContext, R.layout.item_listview_item, null);
            holder = new ViewHolder();
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LuZhuBean.ItemsBean.ListBean listBean = items.get(position);
        // Removes the labels left over from the entry a recycled row showed before.
        holder.ll.removeAllViews();
        // periodNum is the run length. With periodNum 3 and sideType 2 the row gets three "小"
        // labels in blue2. A periodNum of 0 or less adds nothing.
        for (int i = 0; i < listBean.periodNum; i++) {
            int sideType = listBean.sideType;
            TextView textView = new TextView(mContext);

            // Codes come in pairs: 1/2 are 大/小, 3/4 are 龙/虎, 5/6 are 单/双 and 7/8 are 前/后. Odd
            // codes are colored red_2 and even codes blue2. Any other code still adds a TextView,
            // but no text or color is set for it here.
            switch (sideType) {
                case 1:
                    textView.setText("大");
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_2));
                    break;
                case 2:
                    textView.setText("小");
                    textView.setTextColor(mContext.getResources().getColor(R.color.blue2));
                    break;
                case 3:
                    textView.setText("龙");
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_2));
                    break;
                case 4:
                    textView.setText("虎");
                    textView.setTextColor(mContext.getResources().getColor(R.color.blue2));
                    break;
                case 5:
                    textView.setText("单");
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_2));
                    break;
                case 6:
                    textView.setText("双");
                    textView.setTextColor(mContext.getResources().getColor(R.color.blue2));
                    break;
                case 7:
                    textView.setText("前");
                    textView.setTextColor(mContext.getResources().getColor(R.color.red_2));
                    break;
                case 8:
                    textView.setText("后");
                    textView.setTextColor(mContext.getResources().getColor(R.color.blue2));
                    break;
            }

            holder.ll.addView(textView);
        }
        return convertView;
    }

    static class ViewHolder {
        private LinearLayout ll;
    }
}
