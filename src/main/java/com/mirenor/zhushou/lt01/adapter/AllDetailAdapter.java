/*
 * List adapter that turns each draw into a row with the issue, the open time and a strip of number
 * balls built in code. getView inflates item_all_detail only when there is no view to reuse. It
 * keeps the row's views in a ViewHolder stored in the view's tag, so a recycled row skips the
 * lookups. The balls are rebuilt on every call, because the count of numbers differs from one draw
 * to the next.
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
import com.mirenor.zhushou.lt01.bean.AllInfoBean;

import java.util.List;

/**
 * Adapter for the draws of one lottery: the issue number, the draw time and the drawn numbers as
 * balls. opencode holds comma-separated numbers, and the numbers after a "+" (e.g. the blue ball
 * of "03,09,14,22,27,31+06") are drawn on the second ball artwork.
 */
public class AllDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<AllInfoBean.DataBean> items;

    public AllDetailAdapter(Context context, List<AllInfoBean.DataBean> items, String code) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an error.
        return items != null? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself, and getItemId returns the position, so both change when the
        // list changes.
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
            convertView = View.inflate(mContext, R.layout.item_all_detail,null);
            holder = new ViewHolder();
            holder.tv_expect = convertView.findViewById(R.id.tv_expect);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            holder.ll = convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllInfoBean.DataBean dataBean = items.get(position);
        // An expect of 123 is shown as 第123期.
        holder.tv_expect.setText("第" + dataBean.expect + "期");
        holder.tv_time.setText(dataBean.opentime);
        // A recycled view still holds the balls of the draw it showed before.
        holder.ll.removeAllViews();
        // One LayoutParams is shared by every ball in the row and gives each ball a 10-pixel left
        // margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,0,0);
        // + is a regex quantifier, so it is escaped. For "01,02+03", parts is ["01,02", "03"]: i
        // is 0 for 01 and 02, and 1 for 03. A code without + gives a single part, so every ball
        // then uses the first artwork.
        String[] parts = dataBean.opencode.split("\\+");
        for (int i = 0; i < parts.length; i++) {
            for (String num : parts[i].split(",")) {
                TextView textView = new TextView(mContext);
                textView.setText(num);
                // Sizes are in pixels, not dp, so the balls look smaller on denser screens.
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                // Every part after the first takes ball_image2, not only the second part.
                textView.setBackground(mContext.getResources().getDrawable(i == 0 ? R.drawable.ball_image1 : R.drawable.ball_image2));
                textView.setLayoutParams(lp);
                holder.ll.addView(textView);
            }
        }
        return convertView;
    }

    /**
     * Holds the row's views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        private TextView tv_expect;
        private TextView tv_time;
        private LinearLayout ll;
    }
}
