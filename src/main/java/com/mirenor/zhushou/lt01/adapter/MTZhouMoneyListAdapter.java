/*
 * Fills the weekly ranking rows from the week's range list. Each row shows the entry's rank, an
 * avatar loaded from its image path, the nickname and the amount earned. Rows are recycled through
 * a holder kept in the view's tag.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.MTZhouBean;

import java.util.List;

/**
 * Adapter for the weekly boards: rank, avatar, nickname and the money earned.
 */
public class MTZhouMoneyListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference from the caller; a null list means no rows.
     */
    private List<MTZhouBean.ObjBean.RangelistBean> items;

    public MTZhouMoneyListAdapter(Context context, List<MTZhouBean.ObjBean.RangelistBean> items) {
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
        // The ranking row layout is shared with the all-time board, so both adapters look up the
        // same four child ids.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_mt_paihang,null);
            holder = new ViewHolder();
            holder.tv_rank = convertView.findViewById(R.id.tv_rank);
            holder.iv_head = convertView.findViewById(R.id.iv_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MTZhouBean.ObjBean.RangelistBean bean = items.get(position);
        // String.valueOf turns ranges into text whatever its type; if it were a bare int, setText
        // would treat it as a string-resource id instead of showing the number.
        holder.tv_rank.setText(String.valueOf(bean.ranges));
        Glide.with(mContext).load(bean.imagepath).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        // Earnings carry no plus sign, unlike task payouts: 35 reads "35元".
        holder.tv_money.setText(bean.money+"元");
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_rank;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_money;
    }
}
