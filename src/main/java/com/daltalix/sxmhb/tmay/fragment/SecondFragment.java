/*
 * Shows a grid of images listed in a bundled JSON file and opens a single image screen when one is
 * tapped. initData parses the file into mItems and gives that same list to the adapter, so the
 * click handler can index mItems by grid position. The handler passes the item's url as the "url"
 * extra. setViewData hides the left title view and sets a fixed title.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.ImageActivity2;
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
     * This list is shared by the adapter and the click handler and stays null until initData
     * assigns it.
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
        // The grid is looked up under the list_view id, so the cast must match the view type in
        // fragment_second.
        mList_view = (GridView) findView(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiuHeTuListBean.ListBean listBean = mItems.get(position);
                Intent intent = new Intent(mActivity,ImageActivity2.class);
                // Only the item's url is forwarded; ImageActivity2 gets no other data about the
                // tapped item.
                intent.putExtra("url",listBean.url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "六合图库.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        // The parsed bean's list field feeds both mItems and the adapter, and this step needs
        // mList_view from initView.
        LiuHeTuListBean bean = LocalJsonUtils.JsonToObject(json, LiuHeTuListBean.class);
        mItems = bean.list;
        LiuHeImageAdapter adapter = new LiuHeImageAdapter(mActivity,mItems);
        mList_view.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("姜子牙六合图");
    }
}
