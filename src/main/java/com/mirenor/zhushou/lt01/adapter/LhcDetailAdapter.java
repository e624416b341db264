/*
 * List adapter for draw rows. Each row shows the issue, the date and a strip of balls built in
 * code, one ball per number. getView reuses rows through a ViewHolder stored in the tag, but
 * rebuilds the strip on every call because the balls are plain views added at run time. The last
 * number of each draw is drawn on ball_image2 and all earlier numbers on ball_image1.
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
import com.mirenor.zhushou.lt01.bean.LhcListBean;

import java.util.List;

/**
 * Adapter for draw rows: issue, date and one ball per number of resultsStr, the last one (the
 * special number) in another colour.
 */
public class LhcDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<LhcListBean.ItemsBean> items;

    public LhcDetailAdapter(Context context, List<LhcListBean.ItemsBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            convertView = View.inflate(mContext, R.layout.item_lhc_detail,null);
            holder = new ViewHolder();
            holder.tv_issue = convertView.findViewById(R.id.tv_issue);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.ll = convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        LhcListBean.ItemsBean itemsBean = items.get(position);
        // An issueId of 456 is shown as 第456期.
        holder.tv_issue.setText("第" + itemsBean.issueId + "期");
        holder.tv_date.setText(itemsBean.resultDate);
        // resultsStr holds the numbers separated by commas, e.g. "03,17,22,28,36,41,09".
        String[] split = itemsBean.resultsStr.split(",");
        // Cleared first because a recycled row still holds the balls of the row it showed before.
        holder.ll.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            TextView textView = new TextView(mContext);
            textView.setText(split[i]);
            // Sizes are in pixels, not dp, so a ball covers less of a denser screen.
            textView.setWidth(70);
            textView.setHeight(70);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            // With the seven numbers of the example above, indexes 0 to 5 get ball_image1 and
            // index 6 gets ball_image2. With a single number, that one ball is the last and gets
            // ball_image2.
            if (i == split.length - 1) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
            }
            // Each ball gets its own LayoutParams with a 10-pixel left margin, which spaces the
            // balls apart.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(lp);
            holder.ll.addView(textView);
        }
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        private TextView tv_issue;
        private TextView tv_date;
        private LinearLayout ll;
    }
}
