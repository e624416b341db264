/*
 * Shows a list for the entry chosen on the previous screen. onCreate reads the "name" and "value"
 * extras, titles the screen with the name, and fetches a JSON document whose path is built from
 * the value. The body is parsed with Gson into AllInfoBean. A non-empty data list is shown through
 * AllDetailAdapter, which also receives the value; an empty list reveals the no-info layout
 * instead. The back arrow in the title bar just finishes the activity.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.AllDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.AllInfoBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.util.List;

public class DetailActivity extends BaseActivity {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private String mName;
    private String mValue;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Both extras must be read before initData and setViewData, because the request path needs
        // mValue and the title needs mName. A missing extra stays null, and string concatenation
        // turns it into the text "null" inside the request path.
        mName = getIntent().getStringExtra("name");
        mValue = getIntent().getStringExtra("value");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);
        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText(mName);
    }

    private void getInfo() {
        // The loading dialog comes from BaseActivity and is closed in onSuccess or onError.
        mDialog.show();
        // Tagging the request with this activity lets OkGo find and cancel it by that tag.
        OkGo.<String>get("http://f.apiplus.net/" + mValue + "-20.json")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // Gson returns null for an empty body and throws on malformed JSON.
                            // Both cases, and a null data field, surface as a RuntimeException in
                            // the catch below, which shows a toast instead of the list.
                            AllInfoBean allInfoBean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> data = allInfoBean.data;
                            if (data.size() > 0) {
                                AllDetailAdapter allDetailAdapter = new AllDetailAdapter(DetailActivity.this, data, mValue);
                                mListView.setAdapter(allDetailAdapter);
                            } else {
                                mRlNoInfo.setVisibility(View.VISIBLE);
                                mTvNoInfo.setText("暂时没有数据哦~~");
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(DetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }

}
