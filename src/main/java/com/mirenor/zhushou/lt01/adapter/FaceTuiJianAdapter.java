/*
 * List adapter for recommended people, using the same item_face_person layout and info line as
 * FaceJingXuanAdapter. getView reuses rows through a ViewHolder stored in the tag and fills each
 * row from the bean at its position. Glide loads the avatar, and the age, height, sign and city
 * are joined into one line. The desc slot shows the introduction.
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
import com.mirenor.zhushou.lt01.bean.FaceTuiJianListBean;

import java.util.List;

/**
 * Rows of recommended people: avatar, nickname, age, height, sign and city, and the
 * introduction.
 */
public class FaceTuiJianAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaceTuiJianListBean.ResponseBean.ResultBean> items;

    public FaceTuiJianAdapter(Context context, List<FaceTuiJianListBean.ResponseBean.ResultBean> items) {
        mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
            convertView = View.inflate(mContext, R.layout.item_face_person, null);
            holder = new ViewHolder();
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FaceTuiJianListBean.ResponseBean.ResultBean bean = items.get(position);
        // Glide replaces any earlier request on a reused ImageView, so a recycled row does not
        // keep an old avatar.
        Glide.with(mContext).load(bean.avatar).into(holder.iv_head);
        holder.tv_name.setText(bean.nickname);
        // Age 24, height 165, sign 白羊座 and city 北京 give "24岁 · 165cm · 白羊座 · 北京". areaJson is read
        // unchecked, so every bean needs it.
        holder.tv_info.setText(bean.age + "岁 · " + bean.height + "cm · " + bean.constellation + " · " + bean.areaJson.cityName);
        holder.tv_desc.setText(bean.introduction);
        return convertView;
    }

    /**
     * Holds the row's views so they are looked up only once per inflated row.
     */
    static class ViewHolder {
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_info;
        private TextView tv_desc;
    }
}
