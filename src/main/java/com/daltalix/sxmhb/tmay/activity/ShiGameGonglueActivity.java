/*
 * Shows a list of strategy groups for one game. onCreate reads the game id from the "ID" extra and
 * binds the title bar and list. It then starts a POST whose success callback parses the JSON with
 * Gson and hands data.sub_list to ShiGameGongLueAdapter2. The back label finishes the activity,
 * and a parse error or a missing field is turned into a toast instead of a crash.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.ShiGameGongLueAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameGongLueListBean2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.util.List;

/**
 * 攻略
 */

public class ShiGameGonglueActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The id must be read before initData, because getInfo sends it as game_id; a missing
        // extra leaves it null.
        mID = getIntent().getStringExtra("ID");
        // Views are bound first because the request callbacks and setViewData write into them.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Fetches the strategy groups for the game and fills the list; mDialog is cancelled when the
     * answer or the failure comes.
     */
    private void getInfo() {
        mDialog.show();
        // The request is tagged with this activity so OkGo can cancel it by that tag; the list
        // view is filled only from the callback.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/strategy_group")
                .tag(this)
                .params("game_id", mID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Malformed JSON makes Gson throw a JsonSyntaxException, and an absent
                        // data or sub_list ends in a NullPointerException. Both are
                        // RuntimeExceptions, so either one is caught below and shown as a toast
                        // while the list stays empty.
                        try {
                            ShiGameGongLueListBean2 infoBean = gson.fromJson(response.body(), ShiGameGongLueListBean2.class);
                            List<ShiGameGongLueListBean2.DataBean.SubListBean> list = infoBean.data.sub_list;
                            ShiGameGongLueAdapter2 adapter = new ShiGameGongLueAdapter2(ShiGameGonglueActivity.this, list);
                            mListView.setAdapter(adapter);
                        } catch (RuntimeException e) {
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
