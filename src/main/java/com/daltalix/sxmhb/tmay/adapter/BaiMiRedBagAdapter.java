/*
 * Binds red-packet campaign entries to list rows showing the sender's avatar and nickname, a
 * campaign image and title, the amount, two counters and a description. getView reuses rows
 * through a ViewHolder kept on the view's tag and loads both images through Glide. On every bind
 * it also parses the entry's mediaData JSON to get the description text, and falls back to a fixed
 * promotional line when that text is empty.
 */
package com.daltalix.sxmhb.tmay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.bean.BaiMiContentBean;
import com.mirenor.zhushou.lt01.bean.BaiMiRedBagListBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;

import java.util.List;

public class BaiMiRedBagAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaiMiRedBagListBean.DataBean> items;

    public BaiMiRedBagAdapter(Context mContext, List<BaiMiRedBagListBean.DataBean> items) {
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
            convertView = View.inflate(mContext, R.layout.item_baimi_redbag, null);
            holder = new ViewHolder();
            holder.iv_head = (CircleImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_huoke = (TextView) convertView.findViewById(R.id.tv_huoke);
            holder.tv_baoguang = (TextView) convertView.findViewById(R.id.tv_baoguang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BaiMiRedBagListBean.DataBean listBean = items.get(position);

        // Glide loads each URL into the row's ImageView. When a recycled row is rebound, a new
        // request is started for the same view.
        Glide.with(mContext).load(listBean.headerImage).into(holder.iv_head);
        Glide.with(mContext).load(listBean.thumbnail).into(holder.iv_logo);
        holder.tv_name.setText(listBean.nickName);
        holder.tv_title.setText(listBean.batchName);
        // amount is divided by 100 as a float, so it is read as hundredths: 1234 shows as "¥
        // 12.34", and 500 shows as "¥ 5.0" because the float-to-string conversion keeps one
        // decimal place.
        holder.tv_money.setText("¥ " + (listBean.amount / 100.0F));
        holder.tv_huoke.setText("获客：" + listBean.receivedCount);
        holder.tv_baoguang.setText("曝光：" + listBean.adClick);


        // mediaData is a JSON string that is parsed again every time this row is bound. Only its
        // content field is used.
        BaiMiContentBean bean = LocalFastJsonUtils.JsonToObject(listBean.mediaData, BaiMiContentBean.class);
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the default
        // text.
        if (TextUtils.isEmpty(bean.content)) {
            holder.tv_desc.setText("心意红包正在派发，手快有，手慢无，赶快点击领取吧~");
        } else {
            holder.tv_desc.setText(bean.content);
        }

        return convertView;
    }

    static class ViewHolder {
        private CircleImageView iv_head;
        private TextView tv_name;
        private ImageView iv_logo;
        private TextView tv_title;
        private TextView tv_desc;
        private TextView tv_money;
        private TextView tv_huoke;
        private TextView tv_baoguang;
    }
}
