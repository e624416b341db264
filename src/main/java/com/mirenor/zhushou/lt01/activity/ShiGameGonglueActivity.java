/*
 * Shows the strategy groups of one game. onCreate takes the game id from the "ID" extra, binds the
 * title bar and list, then posts that id to the strategy_group endpoint. On success the JSON is
 * parsed with Gson and data.sub_list is handed to ShiGameGongLueAdapter2. A parse failure or a
 * missing field shows a toast instead, and a network error goes to the inherited showLoadError.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.ShiGameGongLueAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameGongLueListBean2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 游戏攻略
 */

public class ShiGameGonglueActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Read before initData because getInfo sends mID as game_id; without the extra,
        // getStringExtra leaves it null.
        mID = getIntent().getStringExtra("ID");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);

        // The left title view acts as the back button and only closes this screen.
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("攻略列表");
    }

    /**
     * Loads the strategy groups for mID and shows its sub_list in the list. mDialog stays up until
     * the response or the failure arrives.
     */
    private void getInfo() {
        mDialog.show();
        // Tagging the request with this activity lets OkGo cancel it later by that tag.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/strategy_group")
                .tag(this)
                .params("game_id", mID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cancelled before parsing, so the dialog closes even when the body cannot
                        // be read.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameGongLueListBean2 infoBean = gson.fromJson(response.body(), ShiGameGongLueListBean2.class);
                            List<ShiGameGongLueListBean2.DataBean.SubListBean> list = infoBean.data.sub_list;
                            ShiGameGongLueAdapter2 adapter = new ShiGameGongLueAdapter2(ShiGameGonglueActivity.this, list);
                            mListView.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            // Gson syntax errors and null-pointer failures from a missing data or
                            // sub_list both land here, so every unusable body gets the same toast.
                            ToastUtils.showMyToast(ShiGameGonglueActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
