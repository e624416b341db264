/*
 * Lists articles parsed from the bundled 3d推荐.json asset and opens MyWebActivity2 on a tapped row.
 * initData stores the parsed list in mList and builds the adapter over it. The item listener set
 * in initView looks up that list by position and builds the page address from the entry's _id.
 * mList must be filled before any tap.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.MyWebActivity2;
import com.mirenor.zhushou.lt01.adapter.SsqNewsAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.SsqNewsBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class ThirdFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private List<SsqNewsBean.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mListView = (ListView) findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                String id = mList.get(position)._id;
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                // The address is a fixed article prefix with the _id appended as is. For example,
                // an _id of abc123 yields the prefix followed directly by abc123, with nothing
                // encoded.
                intent.putExtra("url", "https://vipc.cn/i/article/" + id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "3d推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        SsqNewsBean bean = LocalJsonUtils.JsonToObject(json, SsqNewsBean.class);
        mList = bean.list;
        SsqNewsAdapter adapter = new SsqNewsAdapter(mActivity, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Hides the left title view while keeping its space, and sets a literal title.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("资讯");
    }

}
