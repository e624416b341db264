/*
 * Shows one special, with a header of cover, title and remark and a list of the first page of its
 * items. onCreate reads the "ID" extra, and getInfo posts it as subject_id to the game
 * subject_detail endpoint. On success, data.list is stored in mList and feeds both
 * ShiGameZhuanTiDetailAdapter and the row click handler. Tapping a row opens ShiGameDetailActivity
 * with that item's id.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.ShiGameZhuanTiDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanTiDetailBean;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 专题
 */

public class ShiGameZhuanTiActivity extends BaseActivity {

    private ListView mListView;
    private String mID;
    private ImageView mIv_logo;
    private TextView mTv_title;
    private TextView mTv_tips;

    /**
     * Assigned only in onSuccess; list positions index into it because the adapter wraps this same
     * list.
     */
    private List<ShiGameZhuanTiDetailBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_zhuanti);

        mID = getIntent().getStringExtra("ID");
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mListView = (ListView) findViewById(R.id.list_view);
        mIv_logo = (ImageView) findViewById(R.id.iv_logo);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ShiGameZhuanTiDetailBean.DataBean.ListBean listBean = mList.get(i);
                Intent intent = new Intent(ShiGameZhuanTiActivity.this, ShiGameDetailActivity.class);
                // The empty-string prefix sends the id as a String extra, the form the screens in
                // this package read back with getStringExtra.
                intent.putExtra("ID", "" + listBean.id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    /**
     * Empty because the header comes from the response instead.
     */
    @Override
    protected void setViewData() {

    }


    private void getInfo() {
        mDialog.show();
        // Requests page 1 with page_size 20 only; later pages are never fetched here.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/subject_detail")
                .tag(this)
                .params("subject_id", mID)
                .params("page", 1)
                .params("page_size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameZhuanTiDetailBean infoBean = gson.fromJson(response.body(), ShiGameZhuanTiDetailBean.class);
                            ShiGameZhuanTiDetailBean.DataBean data = infoBean.data;
                            // The list and header text are set before the cover, so a bad cover
                            // leaves them visible.
                            mList = data.list;
                            mTv_title.setText(data.title);
                            mTv_tips.setText(data.remarker);
                            ShiGameZhuanTiDetailAdapter adapter = new ShiGameZhuanTiDetailAdapter(ShiGameZhuanTiActivity.this, mList);
                            mListView.setAdapter(adapter);
                            try {
                                // data.cover is URL-decoded first, so "x%3Ay+z" becomes "x:y z". A
                                // null cover or a broken % escape throws a RuntimeException, which
                                // the outer block catches and shows as the toast.
                                String image = URLDecoder.decode(data.cover, "utf-8");
                                Glide.with(mContext).load(image).into(mIv_logo);
                            } catch (UnsupportedEncodingException e) {
                                // Java always supports UTF-8, so this checked exception only has
                                // to be handled.
                                e.printStackTrace();
                            }
                        } catch (RuntimeException e) {
                            // Reached on Gson syntax errors and on missing fields such as a null
                            // data, with one toast for all of them.
                            ToastUtils.showMyToast(ShiGameZhuanTiActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
