/*
 * Reads the bundled names.json, shows its qgc entries in a list and opens DetailActivity for the
 * tapped entry. initData fills mQgcItems and the adapter from the same list, so a tap position
 * indexes straight into mQgcItems.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.DetailActivity;
import com.mirenor.zhushou.lt01.adapter.AllFragmentAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.NamesBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class AllFragment extends BaseFragment {

    private ListView mListView;
    /**
     * Entries parsed from names.json; null until initData runs, which the click handler checks
     * before using it.
     */
    private List<NamesBean.QgcBean> mQgcItems;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1px;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps that arrive before initData has loaded the list are ignored instead of
                // failing.
                if (mQgcItems != null) {
                    NamesBean.QgcBean qgcBean = mQgcItems.get(position);
                    Intent intent = new Intent(mActivity, DetailActivity.class);
                    // The entry's name goes under the key "name" and its type under the key
                    // "value".
                    intent.putExtra("name", qgcBean.name);
                    intent.putExtra("value", qgcBean.type);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        String jsonName = "names.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        NamesBean bean = LocalJsonUtils.JsonToObject(json, NamesBean.class);
        mQgcItems = bean.qgc;

        // initData relies on mListView already having been set by initView.
        AllFragmentAdapter adapter = new AllFragmentAdapter(mActivity, mQgcItems, 1);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {


    }


}
