/*
 * Lists articles parsed from a bundled JSON file and opens a web page for the article that is
 * tapped. initData parses the file into mList and builds the adapter from that same list, so a row
 * position indexes mList directly. The click handler makes the page address by appending the
 * item's _id to a fixed article URL prefix and passes the result as the "url" extra.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.MyWebActivity2;
import com.mirenor.zhushou.lt01.adapter.SsqNewsAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.SsqNewsBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class ThirdFragment extends BaseFragment {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    /**
     * This list is shared by the adapter and the click handler and stays null until initData runs.
     */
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SsqNewsBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                // The _id is concatenated as is, with no encoding; an _id of abc gives the prefix
                // directly followed by abc.
                intent.putExtra("url", "https://vipc.cn/i/article/" + listBean._id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "3d推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        // Needs mActivity and the mListView set in initView, and the bean's list field becomes
        // both mList and the adapter data.
        SsqNewsBean bean = LocalJsonUtils.JsonToObject(json, SsqNewsBean.class);
        mList = bean.list;
        SsqNewsAdapter adapter = new SsqNewsAdapter(mActivity, mList);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("资讯");
    }
}
