/*
 * Shows the posts of the bundled 图虫热门.json in a grid and opens TuChongDetailActivity with the
 * tapped post's images. The grid is looked up under the id list_view, and its adapter and click
 * handler share mItems, so a tap position indexes the post directly.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.TuChongDetailActivity;
import com.mirenor.zhushou.lt01.adapter.TuChongGridAdapter3;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.TuChongListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class Fragment3 extends BaseFragment {

    private GridView mGridView;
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position maps straight into mItems, the same list the adapter was built from.
                TuChongListBean.PostListBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity, TuChongDetailActivity.class);
                // The cast succeeds only if the list object produced by the JSON parsing
                // implements Serializable; otherwise it throws ClassCastException at the tap.
                intent.putExtra("list", (Serializable) bean.images);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        String jsonName = "图虫热门.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        TuChongListBean bean = LocalJsonUtils.JsonToObject(json, TuChongListBean.class);
        // post_list feeds both the adapter and the click handler.
        mItems = bean.post_list;

        TuChongGridAdapter3 adapter = new TuChongGridAdapter3(mActivity, mItems);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
