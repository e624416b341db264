/*
 * Shows the details of one game whose id arrives in the "ID" extra. initView binds the text and
 * image views and makes the title's left view close the screen. initData then posts the id and
 * shows mDialog while waiting. On success the JSON is parsed with Gson and each field of its data
 * object is written into a view, with the cover URL percent-decoded before Glide loads it. On a
 * network error showLoadError is called instead.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameDetailBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ShiGameDetailActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_bg;
    private TextView mTvName;
    private TextView mTv_ename;
    private TextView mTv_desc;
    private TextView mTv_num;
    private TextView mTv_score;
    private TextView mTv_pc;
    private TextView mTv_start;
    private TextView mTv_end;
    private TextView mTv_type;
    private TextView mTv_company;
    private TextView mTv_company2;
    private TextView mTv_content;
    /**
     * Game id from the launching Intent; it is sent as the game_id form field.
     */
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_detail);
        // Read before initData, which sends it in the request.
        mID = getIntent().getStringExtra("ID");

        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIv_bg = (ImageView) findViewById(R.id.iv_bg);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTv_ename = (TextView) findViewById(R.id.tv_ename);
        mTv_num = (TextView) findViewById(R.id.tv_num);
        mTv_score = (TextView) findViewById(R.id.tv_score);
        mTv_desc = (TextView) findViewById(R.id.tv_desc);
        mTv_pc = (TextView) findViewById(R.id.tv_pc);
        mTv_start = (TextView) findViewById(R.id.tv_start);
        mTv_end = (TextView) findViewById(R.id.tv_end);
        mTv_type = (TextView) findViewById(R.id.tv_type);
        mTv_company = (TextView) findViewById(R.id.tv_company);
        mTv_company2 = (TextView) findViewById(R.id.tv_company2);
        mTv_content = (TextView) findViewById(R.id.tv_content);

        // The only click handling on this screen: the title's left view finishes the activity.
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
        mTvTitleDesc.setText("游戏详情");
    }

    private void getInfo() {
        // mDialog is cancelled in onSuccess or onError.
        mDialog.show();
        // POST with the id as a form parameter; tag(this) lets the request be found or cancelled
        // by this activity.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/detail")
                .tag(this)
                .params("game_id", mID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Cancelled first, so the dialog closes even when the parsing below
                        // throws.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameDetailBean infoBean = gson.fromJson(response.body(), ShiGameDetailBean.class);
                            // Everything below reads from data; if it is absent, the resulting
                            // NullPointerException falls to the outer catch.
                            ShiGameDetailBean.DataBean bean = infoBean.data;

                            try {
                                // Charset names are case-insensitive, so "Utf-8" resolves to
                                // UTF-8; URLDecoder turns sequences such as %2F back into / and +
                                // into a space, and the checked exception still has to be caught.
                                String urlStr = URLDecoder.decode(bean.cover_vgtime, "Utf-8");
                                // The no_info image shows until the cover loads.
                                Glide.with(mContext).load(urlStr).placeholder(R.mipmap.no_info).into(mIv_bg);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            mTvName.setText(bean.title);
                            mTv_ename.setText(bean.other_title);
                            // String concatenation turns the count into text; for example, a count
                            // of 120 shows the label, a space, then 120.
                            mTv_num.setText("想玩人数 " + bean.wantplay_count);
                            // score is a double; appending "" turns it into text for setText.
                            mTv_score.setText(bean.score + "");
                            mTv_desc.setText(bean.recommend);

                            // Platforms, dates, type, developer and publisher are shown as the
                            // server sent them, without formatting.
                            mTv_pc.setText(bean.platforms);
                            mTv_start.setText(bean.earliest_publish_date);
                            mTv_end.setText(bean.chinese_publish_date);
                            mTv_type.setText(bean.types_text);
                            mTv_company.setText(bean.developer);
                            mTv_company2.setText(bean.publisher);

                            mTv_content.setText(bean.introduction);
                        } catch (RuntimeException e) {
                            // Any RuntimeException from bad JSON or missing fields while binding
                            // ends in this toast rather than crashing the screen.
                            ToastUtils.showMyToast(ShiGameDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failure path; no parsing is attempted.
                        showLoadError();
                    }
                });
    }

}
