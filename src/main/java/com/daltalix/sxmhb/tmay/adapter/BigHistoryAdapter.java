/*
 * Binds history entries to table rows made of a date cell followed by five two-column cells.
 * getView reuses rows through a ViewHolder kept on the view's tag and cuts the date out of the
 * entry's daytime string. It then passes each of the five dot fields, with that cell's pair of
 * TextViews, to setInfo, which splits the string at its commas. Even and odd rows get different
 * background colors.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.BigHistoryBean;

import java.util.List;

public class BigHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<BigHistoryBean.ItemsBean> items;

    public BigHistoryAdapter(Context mContext, List<BigHistoryBean.ItemsBean> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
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
            convertView = View.inflate(mContext, R.layout.item_big_h, null);
            holder = new ViewHolder();
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.rootview = (LinearLayout) convertView.findViewById(R.id.rootview);
            holder.tv_1_1 = (TextView) convertView.findViewById(R.id.tv_1_1);
            holder.tv_2_1 = (TextView) convertView.findViewById(R.id.tv_2_1);
            holder.tv_3_1 = (TextView) convertView.findViewById(R.id.tv_3_1);
            holder.tv_4_1 = (TextView) convertView.findViewById(R.id.tv_4_1);
            holder.tv_5_1 = (TextView) convertView.findViewById(R.id.tv_5_1);
            holder.tv_1_2 = (TextView) convertView.findViewById(R.id.tv_1_2);
            holder.tv_2_2 = (TextView) convertView.findViewById(R.id.tv_2_2);
            holder.tv_3_2 = (TextView) convertView.findViewById(R.id.tv_3_2);
            holder.tv_4_2 = (TextView) convertView.findViewById(R.id.tv_4_2);
            holder.tv_5_2 = (TextView) convertView.findViewById(R.id.tv_5_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BigHistoryBean.ItemsBean itemsBean = items.get(position);
        // Keeps the first ten characters of daytime, so the string must be at least ten characters
        // long. For a timestamp that begins with a yyyy-MM-dd date, only that date part remains.
        holder.tv_date.setText(itemsBean.daytime.substring(0, 10));
        // Cell n reads dotN and puts its first field in tv_n_1 and its second in tv_n_2.
        setInfo(itemsBean.dotOne, holder.tv_1_1, holder.tv_1_2);
        setInfo(itemsBean.dotTwo, holder.tv_2_1, holder.tv_2_2);
        setInfo(itemsBean.dotThree, holder.tv_3_1, holder.tv_3_2);
        setInfo(itemsBean.dotFour, holder.tv_4_1, holder.tv_4_2);
        setInfo(itemsBean.dotFive, holder.tv_5_1, holder.tv_5_2);
        // Positions 0, 2, 4 get the _F5 color and positions 1, 3, 5 get white. Both branches set a
        // color, so a recycled row never keeps the stripe of its previous position.
        if (position % 2 == 0) {
            holder.rootview.setBackgroundColor(mContext.getResources().getColor(R.color._F5));

        } else {
            holder.rootview.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        }

        return convertView;
    }

    // dot values are "first,second" pairs shown in two columns
    private void setInfo(String dot, TextView firstColumn, TextView secondColumn) {
        // The input must be non-null and contain at least one comma. Only the first two fields are
        // used. For example, "3,大" fills the columns with "3" and "大"; any text after a second
        // comma is dropped. "3," leaves the second column empty.
        String[] split = dot.split(",", -1);
        // The -1 limit keeps trailing empty fields, which is what gives "3," a second element.
        // Without it, split[1] would not exist for that input.
        firstColumn.setText(split[0]);
        secondColumn.setText(split[1]);
    }

    /**
     * tv_n_1 and tv_n_2 are the first and second columns of cell n, and rootview carries the
     * stripe color.
     */
    static class ViewHolder {
        private TextView tv_date;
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
        private LinearLayout rootview;

    }
}
