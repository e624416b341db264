/*
 * Fetches one game's details by the id from the "ID" intent extra and fills a page of text fields
 * and a cover image. initData only starts the request. BaseActivity's mDialog shows while it runs,
 * and the success callback closes the dialog before parsing so that a parse failure cannot leave
 * it open. A successful body is parsed with Gson and copied field by field into the views. Any
 * runtime failure in that step shows a toast, and a transport error calls BaseActivity's
 * showLoadError.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameDetailBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * describe：   游戏详情界面
 */
public class ShiGameDetailActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_bg;
    private TextView mTvName;
    private TextView mTv_ename;
    private TextView mTv_num;
    private TextView mTv_score;
    private TextView mTv_desc;
    private TextView mTv_pc;
    private TextView mTv_start;
    private TextView mTv_end;
    private TextView mTv_type;
    private TextView mTv_company;
    private TextView mTv_company2;
    private TextView mTv_content;
    /**
     * Game id from the "ID" extra, sent as the game_id form parameter.
     */
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_detail);
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        //背景
        mIv_bg = (ImageView) findViewById(R.id.iv_bg);
        //游戏名称
        mTvName = (TextView) findViewById(R.id.tv_name);
        //游戏英文名称
        mTv_ename = (TextView) findViewById(R.id.tv_ename);
        //想玩人数
        mTv_num = (TextView) findViewById(R.id.tv_num);
        //评分
        mTv_score = (TextView) findViewById(R.id.tv_score);
        //推荐理由
        mTv_desc = (TextView) findViewById(R.id.tv_desc);
        //发行平台
        mTv_pc = (TextView) findViewById(R.id.tv_pc);
        //全球发行日期
        mTv_start = (TextView) findViewById(R.id.tv_start);
        //中文发行日期
        mTv_end = (TextView) findViewById(R.id.tv_end);
        //游戏标签
        mTv_type = (TextView) findViewById(R.id.tv_type);
        //游戏开发商
        mTv_company = (TextView) findViewById(R.id.tv_company);
        //游戏发行商
        mTv_company2 = (TextView) findViewById(R.id.tv_company2);
        //游戏简介
        mTv_content = (TextView) findViewById(R.id.tv_content);
        //返回
        mTvTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The only data step is the network request; the views stay empty until the callback runs.
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("游戏详情");
    }

    /**
     * 获取游戏详情
     */
    private void getInfo() {
        //显示Dialog
        mDialog.show();
        // A form POST: the id goes in the body as game_id, not in the URL. The tag lets OkGo
        // cancel the request by this activity.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/detail")
                .tag(this)
                .params("game_id", mID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //隐藏Dialog
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // A null data object or a null cover throws a NullPointerException.
                            // The outer catch handles it, and the text fields below are then left
                            // empty.
                            ShiGameDetailBean infoBean = gson.fromJson(response.body(), ShiGameDetailBean.class);
                            ShiGameDetailBean.DataBean bean = infoBean.data;
                            String cover = bean.cover_vgtime;
                            // This inner try covers only the image. An
                            // UnsupportedEncodingException skips the cover, but the text fields
                            // are still filled.
                            try {
                                //解码URL
                                String urlStr = URLDecoder.decode(cover, "Utf-8");
                                //图片
                                Glide.with(mContext).load(urlStr).placeholder(R.mipmap.no_info).into(mIv_bg);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            //游戏名称
                            mTvName.setText(bean.title);
                            //游戏英文名称
                            mTv_ename.setText(bean.other_title);
                            //想玩人数
                            mTv_num.setText("想玩人数 " + bean.wantplay_count);
                            //评分
                            mTv_score.setText(bean.score + "");
                            //推荐理由
                            mTv_desc.setText(bean.recommend);
                            //发行平台
                            mTv_pc.setText(bean.platforms);
                            //全球发行日期
                            mTv_start.setText(bean.earliest_publish_date);
                            //中文发行日期
                            mTv_end.setText(bean.chinese_publish_date);
                            //游戏标签
                            mTv_type.setText(bean.types_text);
                            //游戏开发商
                            mTv_company.setText(bean.developer);
                            //游戏发行商
                            mTv_company2.setText(bean.publisher);
                            //游戏简介
                            mTv_content.setText(bean.introduction);
                        } catch (RuntimeException e) {
                            // Any runtime failure while parsing or filling views ends here, so a
                            // partly filled page is possible if the failure occurs midway.
                            ToastUtils.showMyToast(ShiGameDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport or HTTP failures go to BaseActivity's handler. This callback
                        // does not cancel mDialog itself.
                        showLoadError();
                    }
                });
    }
}
