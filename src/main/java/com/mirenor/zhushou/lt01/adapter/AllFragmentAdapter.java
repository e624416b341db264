/*
 * Binds a list of NamesBean.QgcBean entries to rows that show a name label above one or two rows
 * of round number views. The type chosen at construction styles every row. getView reuses an
 * inflated row through ViewHolder and rebuilds the number views from scratch on each bind. It
 * picks one of four background sets from type. Entries with ten or more numbers are split across
 * two rows, and shorter ones fill only the first row.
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
import com.mirenor.zhushou.lt01.bean.NamesBean;

import java.util.List;

public class AllFragmentAdapter extends BaseAdapter {
    private Context mContext;
    private List<NamesBean.QgcBean> items;
    /**
     * Selects the palette, 1 to 4, for both the name label background and each number ball; it is
     * set once in the constructor and never changed.
     */
    private int type;

    public AllFragmentAdapter(Context context, List<NamesBean.QgcBean> items, int type) {
        mContext = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host list shows no rows.
        return items != null? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
       ViewHolder holder;
       // Only a fresh row is inflated and has its views looked up; a recycled row already carries
       // its ViewHolder in its tag, which skips repeated findViewById calls.
       if (convertView == null){
           convertView = View.inflate(mContext, R.layout.item_fragment_all,null);
           holder = new ViewHolder();
           holder.tv_name = convertView.findViewById(R.id.tv_name);
           holder.ll = convertView.findViewById(R.id.ll);
           holder.ll2 = convertView.findViewById(R.id.ll2);
           convertView.setTag(holder);
       }else {
           holder = (ViewHolder) convertView.getTag();
       }
       NamesBean.QgcBean qgcBean = items.get(position);
       holder.tv_name.setText(qgcBean.name);
       // There is no default branch, so with a type outside 1 to 4 the label keeps the background
       // the layout gave it.
       switch (type){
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
       // Both rows are cleared first because a recycled row still holds the ball views of the
       // entry it last showed; without this, balls would pile up across binds.
       holder.ll.removeAllViews();
       holder.ll2.removeAllViews();
       // One LayoutParams instance is shared by every ball, and its 10 pixel left margin spaces
       // them apart. The width and height set below are 70 pixels each, while the text size is in
       // sp.
       LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       lp.setMargins(10,0,0,0);
       // Example: 11 numbers give firstRowCount = 5, so the first row gets 5 and the second 6; an
       // odd count always puts the extra ball on the second row.
       if (num.size() >= 10){
           //号码不少于10个时平分成两排
           int firstRowCount = num.size() / 2;
           // Only this branch sets the second row visible; the branch below leaves ll2 empty and
           // does not change its visibility.
           holder.ll2.setVisibility(View.VISIBLE);
           for (int i = 0; i < firstRowCount; i++) {
               TextView textView = new TextView(mContext);
               textView.setText(num.get(i));
               textView.setWidth(70);
               textView.setHeight(70);
               textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
               textView.setGravity(Gravity.CENTER);
               textView.setTextColor(mContext.getResources().getColor(R.color.white));
               // Same four-way choice as the label above, here picking the ball drawable; any
               // other type leaves the view with no background.
               switch (type){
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
           // Starts at firstRowCount so every number lands in exactly one of the two rows.
           for (int i = firstRowCount; i < num.size(); i++) {
               TextView textView = new TextView(mContext);
               textView.setText(num.get(i));
               textView.setWidth(70);
               textView.setHeight(70);
               textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
               textView.setGravity(Gravity.CENTER);
               textView.setTextColor(mContext.getResources().getColor(R.color.white));
               switch (type){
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
       }else {
           // With fewer than ten numbers, all of them go into the first row in order, and an empty
           // list adds nothing. num itself must be non-null, since its size is read before this
           // branch.
           for (int i = 0; i < num.size(); i++) {
               TextView textView = new TextView(mContext);
               textView.setText(num.get(i));
               textView.setWidth(70);
               textView.setHeight(70);
               textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
               textView.setGravity(Gravity.CENTER);
               textView.setTextColor(mContext.getResources().getColor(R.color.white));
               switch (type){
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
     * Caches the row's label and its two ball containers, so rebinding skips view lookups; one
     * instance lives in each inflated row's tag.
     */
    static class ViewHolder {
        private TextView tv_name;
        private LinearLayout ll;
        private LinearLayout ll2;
    }
}
