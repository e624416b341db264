/*
 * Shows a grid of images from the bundled 六合图库.json asset and opens ImageActivity2 with the tapped
 * entry's url. initView wires the item click listener, and initData parses the asset and stores
 * its list in mItems. The listener reads that same list by position. Grid positions line up with
 * mItems only because the adapter is built over that exact list.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.ImageActivity2;
import com.mirenor.zhushou.lt01.adapter.LiuHeImageAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.LiuHeTuListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mList_view;
    /**
     * Written once in initData and read by the click listener. The listener assumes it is set, so
     * a tap before initData runs would find it null.
     */
    private List<LiuHeTuListBean.ListBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mList_view = (GridView) findView(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position n in the grid is element n of mItems; the entry's url is the only extra
                // passed on.
                LiuHeTuListBean.ListBean listBean = mItems.get(position);
                Intent intent = new Intent(mActivity, ImageActivity2.class);
                intent.putExtra("url", listBean.url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "六合图库.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        LiuHeTuListBean bean = LocalJsonUtils.JsonToObject(json, LiuHeTuListBean.class);
        mItems = bean.list;
        LiuHeImageAdapter adapter = new LiuHeImageAdapter(mActivity, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // The left title view is hidden but keeps its space, and the title is a literal string,
        // not a resource.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("姜子牙六合图");
    }

}
