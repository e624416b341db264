/*
 * Lists tasks parsed from a fixed bundled JSON asset into an MTAppListBean and shown through an
 * MTAppGridAdapter. Tapping a row opens MTAppDetailActivity with that task's page URL, logo, name,
 * description and amount as extras. The left title text closes the screen.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.MTAppGridAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.MTAppListBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class MTGameActivity extends BaseActivity implements View.OnClickListener
{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    /**
     * Kept as a field so the row click handler can map a position back to its task. It is assigned
     * in initData after the listener is set, and rows exist only once the adapter is attached.
     */
    private List<MTAppListBean.TasklistBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_game);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft =  findViewById(R.id.tv_title_left);
        mTvTitleDesc =  findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.grid_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                MTAppListBean.TasklistBean bean = mItems.get(position);
                Intent intent = new Intent(MTGameActivity.this,MTAppDetailActivity.class);
                // These keys must match the ones MTAppDetailActivity reads in onCreate:
                // description goes under "desc" and showMoney under "money".
                intent.putExtra("html",bean.pageurl);
                intent.putExtra("logo",bean.logoName);
                intent.putExtra("name",bean.taskname);
                intent.putExtra("desc",bean.description);
                intent.putExtra("money",bean.showMoney);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "MT更多.json";
        String json = LocalJsonUtils.getJson(this, jsonName);
        // Parsed with LocalFastJsonUtils, as in JueDetailActivity, while the other list screens
        // use LocalJsonUtils.
        MTAppListBean bean = LocalFastJsonUtils.JsonToObject(json, MTAppListBean.class);
        mItems = bean.tasklist;
        MTAppGridAdapter adapter = new MTAppGridAdapter(this,mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("任务");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
