/*
 * Shows one of four bundled list data sets, chosen by the int extra "type". initData maps the type
 * to an asset name, parses it into LuZhuBean and passes the items and the type to LuZhuAdapter,
 * while setViewData maps the same type to the title text. Tapping the left title text closes the
 * screen.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.adapter.LuZhuAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.LuZhuBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class LuZhuActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    /**
     * Value of the "type" extra, 0 when absent; it is read in onCreate before initView so that
     * both initData and setViewData see it.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luzhu);
        mType = getIntent().getIntExtra("type", 0);
        initView();
        initData();
        setViewData();
    }



    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName= "";
        // Types 1 to 4 each pick their own asset; any other type leaves the name empty, and the
        // method still goes on to read and parse it.
        switch (mType) {
            case 1:
                jsonName = "路珠大小.json";
                break;
            case 2:
                jsonName = "路珠单双.json";
                break;
            case 3:
                jsonName = "路珠前后.json";
                break;
            case 4:
                jsonName = "路珠龙虎.json";
                break;
            default:
                break;
        }

        String json = LocalJsonUtils.getJson(this, jsonName);
        LuZhuBean bean = LocalJsonUtils.JsonToObject(json, LuZhuBean.class);
        List<LuZhuBean.ItemsBean> items = bean.items;
        // The type is passed as well, so the adapter gets the same mode that chose the data.
        LuZhuAdapter adapter = new LuZhuAdapter(this,items,mType);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // These cases mirror the ones in initData: type 3, for example, pairs the 前后 asset with
        // the 前后 title. Other types leave the title as the layout set it.
        switch (mType) {
            case 1:
                mTvTitleDesc.setText("大小路珠");
                break;
            case 2:
                mTvTitleDesc.setText("单双路珠");
                break;
            case 3:
                mTvTitleDesc.setText("前后路珠");
                break;
            case 4:
                mTvTitleDesc.setText("龙虎路珠");
                break;
            default:
                break;
        }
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
