/*
 * Lists a game's guide groups. Each row shows the group title and a count line built from the
 * group's post total. Rows are recycled through a holder stored in the view's tag.
 */
package com.mirenor.zhushou.lt01.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.bean.ShiGameGongLueListBean2;

import java.util.List;

/**
 * Adapter for a game's guide groups: the group's title and how many guides it holds.
 */
public class ShiGameGongLueAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list of sub-groups, used by reference; null yields no rows.
     */
    private List<ShiGameGongLueListBean2.DataBean.SubListBean> items;

    public ShiGameGongLueAdapter2(Context context, List<ShiGameGongLueListBean2.DataBean.SubListBean> items) {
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
        // Two child views are found once per inflated row and reused via the tag afterwards.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_sgame_gonglue,null);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShiGameGongLueListBean2.DataBean.SubListBean bean = items.get(position);
        holder.tv_title.setText(bean.title);
        // The count is wrapped in 共…篇, so a post_count of 5 reads "共5篇".
        holder.tv_num.setText("共" + bean.post_count + "篇");
        return convertView;
    }

    static class ViewHolder {
        private TextView tv_title;
        private TextView tv_num;
    }
}
