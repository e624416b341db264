/*
 * Shows the qgc entries from the bundled names.json as a list and opens DetailActivity for the
 * tapped entry. initData parses the JSON and keeps the entries in mQgcItems. It hands that same
 * list to AllFragmentAdapter, so a list position is also a valid mQgcItems index.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.DetailActivity;
import com.daltalix.sxmhb.tmay.adapter.AllFragmentAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.NamesBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

/**
 * description ：全部
 */

public class AllFragment extends BaseFragment {
    private ListView mListView;
    /**
     * Same list instance the adapter displays, so the click handler can index it by position; it
     * has to stay in step with the adapter's contents.
     */
    private List<NamesBean.QgcBean> mQgcItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1px;
    }

    @Override
    protected void initView() {
        mListView = findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Null until initData has stored the entries, and a click before then is ignored.
                if (mQgcItems != null) {
                    NamesBean.QgcBean bean = mQgcItems.get(position);
                    Intent intent = new Intent(mActivity, DetailActivity.class);
                    // DetailActivity gets the entry's name under "name" and its type under
                    // "value".
                    intent.putExtra("name", bean.name);
                    intent.putExtra("value", bean.type);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void setViewData() {

    }

    @Override
    protected void initData() {
        String name = "names.json";
        String json = LocalJsonUtils.getJson(mActivity, name);
        NamesBean namesBean = LocalJsonUtils.JsonToObject(json, NamesBean.class);
        mQgcItems = namesBean.qgc;
        AllFragmentAdapter adapter = new AllFragmentAdapter(mActivity,
                mQgcItems, 1);
        mListView.setAdapter(adapter);
    }
}
