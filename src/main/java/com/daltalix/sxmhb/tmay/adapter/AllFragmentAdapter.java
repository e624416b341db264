/*
 * Binds a list of named entries to rows that show the entry's name above one or two rows of round
 * number badges. For each row, getView reuses or inflates the item layout, sets the name, empties
 * both badge containers and builds one TextView per number string. The constructor's type stays
 * fixed for the adapter's life and picks a matching set of backgrounds for the name and for every
 * badge, so the whole list is drawn in one color theme. Lists of ten or more numbers are split
 * across the two containers, while shorter lists use only the first.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.NamesBean;

import java.util.List;

public class AllFragmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<NamesBean.QgcBean> items;
    /**
     * Theme selector from 1 to 4 that picks both the name background and the badge drawable. For
     * any other value this adapter sets neither background.
     */
    private int type;

    public AllFragmentAdapter(Context mContext, List<NamesBean.QgcBean> items, int type) {
        this.mContext = mContext;
        this.items = items;
        this.type = type;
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
        // Ids are just positions, so an item's id changes if items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The holder caches the three child
        // lookups on the view's tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fragment_all, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NamesBean.QgcBean qgcBean = items.get(position);
        holder.tv_name.setText(qgcBean.name);
        // This picks the name background for the theme. The same four cases come back for each
        // badge below and must stay in step with these.
        switch (type) {
            case 1:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg));
                break;
            case 2:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg2));
                break;
            case 3:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg3));
                break;
            case 4:
                holder.tv_name.setBackground(mContext.getResources().getDrawable(R.mipmap.image_bg4));
                break;
        }

        List<String> num = qgcBean.num;
        // A recycled row still holds the previous entry's badges, so both containers are emptied
        // before new ones are added.
        holder.ll.removeAllViews();
        holder.ll2.removeAllViews();
        // One LayoutParams instance is shared by every badge in the row: wrap-content size with a
        // 10-pixel left margin that spaces the badges apart.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10,0,0,0);
        // With 11 numbers, firstRowCount is 11 / 2 = 5, so indices 0 to 4 go into ll and 5 to 10
        // go into ll2. An odd count puts the extra number in the second row.
        if (num.size() >= 10) {
            // split long number lists across two rows
            int firstRowCount = num.size() / 2;
            holder.ll2.setVisibility(View.VISIBLE);
            for (int i = 0; i < firstRowCount; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                // Width and height are in pixels, giving a 70×70 badge with white 12sp text
                // centered over the theme's ball drawable.
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                textView.setLayoutParams(lp);
                holder.ll.addView(textView);
            }

            // Starts at firstRowCount, so each number appears exactly once across the two rows.
            for (int i = firstRowCount; i < num.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                textView.setLayoutParams(lp);
                holder.ll2.addView(textView);
            }
        } else {
            // With fewer than ten numbers, every badge goes into the first container. The second
            // stays empty after the removeAllViews above, and an empty list adds no badges at all.
            for (int i = 0; i < num.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setText(num.get(i));
                textView.setWidth(70);
                textView.setHeight(70);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                switch (type) {
                    case 1:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image1));
                        break;
                    case 2:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image2));
                        break;
                    case 3:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image3));
                        break;
                    case 4:
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.ball_image4));
                        break;
                }
                textView.setLayoutParams(lp);
                holder.ll.addView(textView);
            }

        }
        return convertView;
    }

    /**
     * Holds the row's looked-up views. ll takes the first badge row and ll2 the second.
     */
    static class ViewHolder {
        private TextView tv_name;
        private LinearLayout ll, ll2;
    }
}
