/*
 * Fills each row with a run of text views for one LuZhuBean.ItemsBean.ListBean entry: periodNum
 * copies of the one label picked by sideType. sideType values 1, 3, 5 and 7 get the red_2 colour,
 * and 2, 4, 6 and 8 get blue2. Rows are reused through ViewHolder, and their text views are
 * rebuilt on each bind.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.LuZhuBean;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    private Context mContext;
    private List<LuZhuBean.ItemsBean.ListBean> items;

    public ItemListAdapter(Context context, List<LuZhuBean.ItemsBean.ListBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_listview_item,null);
            holder = new ViewHolder();
            holder.ll = convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        LuZhuBean.ItemsBean.ListBean listBean = items.get(position);
        // Clearing first stops a recycled row from keeping the views of the entry it showed
        // before.
        holder.ll.removeAllViews();
        // One view is added per period: periodNum 3 with sideType 2 adds three identical labels in
        // blue2, and a periodNum of 0 or less leaves the row empty.
        for (int i = 0; i < listBean.periodNum; i++) {
            int sideType = listBean.sideType;
            TextView textView = new TextView(mContext);
            // A sideType outside 1 to 8 matches no case, so the view is still added, but with no
            // text and the default colour.
            switch (sideType){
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
            // The view is added without layout params, so the container supplies its default
            // params for each one.
            holder.ll.addView(textView);
        }
        return convertView;
    }

    static class ViewHolder {
        private LinearLayout ll;
    }
}
