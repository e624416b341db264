/*
 * Builds one row per draw, showing the period, date and time, then a row of number balls with a
 * matching row of labels beneath. getView creates the ball and label views afresh on every bind
 * from the draw's comma-separated number string, after clearing both rows. Both rows share one
 * layout-params object, so each label lines up under its ball. Each label's text and colour come
 * from GetDrawUtils for that number.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.HistoryInfoBean;
import com.mirenor.zhushou.lt01.utils.GetDrawUtils;

import java.util.List;

/**
 * Adapter for draw rows: period, drawing date and time, one ball per number and under each ball
 * whether it is odd (单) or even (双).
 */
public class SingleAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's draw list, used by reference; null yields no rows.
     */
    private List<HistoryInfoBean.ItemArrayBean> items;

    public SingleAdapter(Context context, List<HistoryInfoBean.ItemArrayBean> items) {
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
            // The row layout is inflated once per recycled slot, and its two text fields and two
            // number containers are cached in the holder.
            convertView = View.inflate(mContext, R.layout.item_single,null);
            holder = new ViewHolder();
            holder.tv_period = convertView.findViewById(R.id.tv_period);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.ll = convertView.findViewById(R.id.ll);
            holder.ll2 = convertView.findViewById(R.id.ll2);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryInfoBean.ItemArrayBean itemArrayBean = items.get(position);
        // The period gets a 期 suffix, so a Period of 123 reads "123期".
        holder.tv_period.setText(itemArrayBean.Period + "期");
        // Date and time are joined with a single space, in that order.
        holder.tv_date.setText(itemArrayBean.DrawingDate + " " + itemArrayBean.DrawingTime);
        // Numbers holds the drawn numbers separated by commas, e.g. "03,08,11,01,06".
        String[] split = itemArrayBean.Numbers.split(",");
        // Both rows are cleared first because a recycled view still holds the previous row's.
        holder.ll.removeAllViews();
        holder.ll2.removeAllViews();
        // Width and height are raw pixels, not dp, so each column takes 70 px plus the 10 px left
        // margin, 80 px in all; five numbers span 400 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(70, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 0, 0);
        // Each number adds exactly one ball and one label, so "03,08,11" builds three of each, and
        // the label at index i sits under ball i.
        for (String num : split) {
            TextView ball = new TextView(mContext);
            ball.setText(num);
            // The 70 px height matches the 70 px width, so the ball background is drawn square.
            ball.setHeight(70);
            ball.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ball.setGravity(Gravity.CENTER);
            ball.setTextColor(mContext.getResources().getColor(R.color.white));
            ball.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
            // The same lp instance is shared by every ball and label; it is never modified after
            // its setup, so they all get identical width and margin.
            ball.setLayoutParams(lp);
            holder.ll.addView(ball);

            TextView single = new TextView(mContext);
            // Label text and colour are derived per number from the raw split string, including
            // any leading zero.
            single.setText(GetDrawUtils.getSingleText(mContext, num));
            single.setTextColor(GetDrawUtils.getSingleColor(mContext, num));
            single.setGravity(Gravity.CENTER);
            single.setLayoutParams(lp);
            holder.ll2.addView(single);
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_period;
        private TextView tv_date;
        private LinearLayout ll;
        private LinearLayout ll2;
    }
}
