/*
 * Lists BigHistoryBean.ItemsBean entries as striped rows of a date and five pairs of values.
 * getView reuses rows through ViewHolder and cuts the date to its first ten characters. It then
 * hands each of the five dot strings to setInfo, which splits it on a comma into the pair's two
 * columns. Even positions get the _F5 colour and odd ones white, so rows alternate.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.BigHistoryBean;

import java.util.List;

public class BigHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<BigHistoryBean.ItemsBean> items;

    public BigHistoryAdapter(Context context, List<BigHistoryBean.ItemsBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_big_h,null);
            holder = new ViewHolder();
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.rootview = convertView.findViewById(R.id.rootview);
            holder.tv_1_1 = convertView.findViewById(R.id.tv_1_1);
            holder.tv_2_1 = convertView.findViewById(R.id.tv_2_1);
            holder.tv_3_1 = convertView.findViewById(R.id.tv_3_1);
            holder.tv_4_1 = convertView.findViewById(R.id.tv_4_1);
            holder.tv_5_1 = convertView.findViewById(R.id.tv_5_1);

            holder.tv_1_2 = convertView.findViewById(R.id.tv_1_2);
            holder.tv_2_2 = convertView.findViewById(R.id.tv_2_2);
            holder.tv_3_2 = convertView.findViewById(R.id.tv_3_2);
            holder.tv_4_2 = convertView.findViewById(R.id.tv_4_2);
            holder.tv_5_2 = convertView.findViewById(R.id.tv_5_2);

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        BigHistoryBean.ItemsBean itemsBean = items.get(position);
        // daytime must be non-null and at least ten characters long, or substring throws; anything
        // after the tenth character is dropped.
        holder.tv_date.setText(itemsBean.daytime.substring(0,10));
        // The five calls map dotOne to dotFive onto column pairs 1 to 5 in order, and each dot
        // string must meet setInfo's comma rule.
        setInfo(itemsBean.dotOne,holder.tv_1_1,holder.tv_1_2);
        setInfo(itemsBean.dotTwo,holder.tv_2_1,holder.tv_2_2);
        setInfo(itemsBean.dotThree,holder.tv_3_1,holder.tv_3_2);
        setInfo(itemsBean.dotFour,holder.tv_4_1,holder.tv_4_2);
        setInfo(itemsBean.dotFive,holder.tv_5_1,holder.tv_5_2);
        // Both branches set a colour, so a recycled row never keeps the stripe of its earlier
        // position: position 0 gets _F5, 1 white, 2 _F5.
        if (position%2 == 0){
            holder.rootview.setBackgroundColor(mContext.getResources().getColor(R.color._F5));
        }else {
            holder.rootview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Each dot string must be non-null and hold at least one comma: "a,b" puts a in the first view
     * and b in the second, and "a," leaves the second empty. Without a comma, split[1] throws.
     * Parts after a second comma are ignored.
     */
    private void setInfo(String dot, TextView firstColumn, TextView secondColumn) {
        // A limit of -1 keeps trailing empty parts, which is what lets "a," yield two parts; the
        // one-argument split would drop the empty part and leave only one.
        String[] split = dot.split(",", -1);
        firstColumn.setText(split[0]);
        secondColumn.setText(split[1]);
    }

    /**
     * Holds the date, the striped root layout and the ten value cells, named by pair then column,
     * for one inflated row.
     */
    static class ViewHolder {
        private TextView tv_date;
        private LinearLayout rootview;
        private TextView tv_1_1;
        private TextView tv_2_1;
        private TextView tv_3_1;
        private TextView tv_4_1;
        private TextView tv_5_1;
        private TextView tv_1_2;
        private TextView tv_2_2;
        private TextView tv_3_2;
        private TextView tv_4_2;
        private TextView tv_5_2;
    }
}
