/*
 * Shows a grid of posts parsed from a bundled JSON file and opens a detail screen with a post's
 * images when one is tapped. initData reads and parses the file, keeps the post list in mItems,
 * and builds the grid adapter from that same list, so the click handler can index mItems with the
 * grid position.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.activity.TuChongDetailActivity;
import com.mirenor.zhushou.lt01.adapter.TuChongGridAdapter3;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.TuChongListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class Fragment3 extends BaseFragment{

    private GridView mGridView;
    /**
     * The same list object the adapter was built from, so a grid position is also an index here;
     * it stays null until initData runs.
     */
    private List<TuChongListBean.PostListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    protected void initView() {
        mGridView = (GridView) findView(R.id.list_view);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TuChongListBean.PostListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, TuChongDetailActivity.class);
                // The cast is checked at runtime, so the images list's concrete type must
                // implement Serializable to travel under the "list" extra.
                intent.putExtra("list",(Serializable) bean.images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "图虫热门.json";
        // Needs mActivity and the mGridView set in initView; the parsed bean's post_list becomes
        // both the adapter data and the click source.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);
        mItems = bean.post_list;
        TuChongGridAdapter3 adapter = new TuChongGridAdapter3(mActivity,mItems);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
