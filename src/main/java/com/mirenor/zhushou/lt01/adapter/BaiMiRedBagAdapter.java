/*
 * Shows a list of BaiMiRedBagListBean.DataBean entries, each as a row with two images loaded by
 * Glide, name and title text, a money amount, two counters and a description. getView reuses rows
 * through ViewHolder. On every bind it parses the entry's mediaData JSON into a BaiMiContentBean
 * to get the description, and falls back to a fixed text when that content is empty.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.BaiMiContentBean;
import com.mirenor.zhushou.lt01.bean.BaiMiRedBagListBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;

import java.util.List;

public class BaiMiRedBagAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaiMiRedBagListBean.DataBean> items;

    public BaiMiRedBagAdapter(Context context, List<BaiMiRedBagListBean.DataBean> items) {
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
        // A fresh row is inflated and its eight views are looked up once; later binds read them
        // from the tag.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_baimi_redbag,null);
            holder = new ViewHolder();
            holder.iv_head = convertView.findViewById(R.id.iv_head);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_logo = convertView.findViewById(R.id.iv_logo);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_desc = convertView.findViewById(R.id.tv_desc);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_huoke = convertView.findViewById(R.id.tv_huoke);
            holder.tv_baoguang = convertView.findViewById(R.id.tv_baoguang);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaiMiRedBagListBean.DataBean listBean = items.get(position);
        // Glide binds each request to its target view, so a recycled image view shows this entry's
        // image rather than the one it loaded for an earlier position.
        Glide.with(mContext).load(listBean.headerImage).into(holder.iv_head);
        Glide.with(mContext).load(listBean.thumbnail).into(holder.iv_logo);
        holder.tv_name.setText(listBean.nickName);
        holder.tv_title.setText(listBean.batchName);
        // amount is divided by 100.0F, so it is held in hundredths: 1234 shows as ¥ 12.34, and
        // 1200 shows as ¥ 12.0 because of how a float prints.
        holder.tv_money.setText("¥ "+ listBean.amount /100.0F);
        holder.tv_huoke.setText("获客："+listBean.receivedCount);
        holder.tv_baoguang.setText("曝光："+listBean.adClick);
        // The parsed bean is read right away, so this row binds only when the parse yields a
        // non-null bean.
        BaiMiContentBean bean = LocalFastJsonUtils.JsonToObject(listBean.mediaData, BaiMiContentBean.class);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing content field also gets
        // the fallback text.
        if (TextUtils.isEmpty(bean.content)){
            holder.tv_desc.setText("心意红包正在派发，手快有，手慢无，赶快点击领取吧~");
        }else {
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
