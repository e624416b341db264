/*
 * Shows a list fetched for one key. onCreate reads the name and value extras, initView binds the
 * title bar and list, initData starts an OkGo GET built from the value, and setViewData puts the
 * name in the title. The callback parses the body with Gson into AllInfoBean. A non-empty data
 * list feeds an AllDetailAdapter, an empty one reveals the no-info panel, and a parse failure
 * shows a toast.
 */
package com.mirenor.zhushou.lt01.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.AllDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.AllInfoBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class DetailActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mName;
    /**
     * Used twice: it is encoded into the request path, and it is handed to the AllDetailAdapter
     * built on success.
     */
    private String mValue;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Extras are read before initView and initData because getInfo needs mValue and
        // setViewData needs mName.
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
        mTvTitleDesc.setText(mName);
    }

    private void getInfo() {
        mDialog.show();
        // Uri.encode escapes the value so it stays one path segment, and -20.json is appended to
        // it; for a value of a b the path ends in a%20b-20.json.
        OkGo.<String>get("http://f.apiplus.net/" + Uri.encode(mValue) + "-20.json")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Any RuntimeException here, such as a body that isn't valid JSON or a
                        // null data field, is reported as a toast instead of escaping the
                        // callback.
                        try {
                            AllInfoBean allInfoBean = gson.fromJson(response.body(), AllInfoBean.class);
                            List<AllInfoBean.DataBean> data = allInfoBean.data;
                            if (data.size() > 0) {
                                AllDetailAdapter adapter = new AllDetailAdapter(DetailActivity.this, data, mValue);
                                mListView.setAdapter(adapter);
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
