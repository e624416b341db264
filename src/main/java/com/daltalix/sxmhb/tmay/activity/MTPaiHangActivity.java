/*
 * Shows one of three ranking lists read from bundled JSON files, chosen by the "type" string extra
 * in the starting intent. onCreate reads that extra into mType. initView then finds the list and
 * title views, initData parses the matching file and sets its adapter, and setViewData sets the
 * title for the same type. Types "1" and "2" share one bean and adapter; "3" uses a bean whose obj
 * is itself the row list, with a second adapter. Any other value leaves the list without an
 * adapter and the title unchanged.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.MTZhouMoneyListAdapter;
import com.mirenor.zhushou.lt01.adapter.MTZhouMoneyListAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.MTTotalBean;
import com.mirenor.zhushou.lt01.bean.MTZhouBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class MTPaiHangActivity extends BaseActivity implements  View.OnClickListener{

	/**
	 * Both initData and setViewData switch on this key, so they must handle the same set of
	 * values, "1" to "3".
	 */
	private String mType;
	private TextView mTvTitleDesc;
	private TextView mTvTitleLeft;
	private ListView mListView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		mType = getIntent().getStringExtra("type");
		// initView must run before initData, which sets the adapter on mListView.
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView () {
		mListView = findViewById(R.id.list_view);
		mTvTitleLeft = findViewById(R.id.tv_title_left);
		mTvTitleDesc = findViewById(R.id.tv_title_desc);
		mTvTitleLeft.setOnClickListener(this);
	}

	@Override
	protected void initData () {
		String jsonName;
		String json;
		switch (mType){
			case "1":
				jsonName = "MT收徒榜.json";
				json = LocalJsonUtils.getJson(this, jsonName);
				MTZhouBean bean = LocalJsonUtils.JsonToObject(json, MTZhouBean.class);
				// Rows sit under obj.rangelist here; types "1" and "2" differ only in the file
				// read and the title.
				List<MTZhouBean.ObjBean.RangelistBean> items = bean.obj.rangelist;
				MTZhouMoneyListAdapter adapter = new MTZhouMoneyListAdapter(this, items);
				mListView.setAdapter(adapter);
				break;
			case "2":
				jsonName = "MT周收入.json";
				json = LocalJsonUtils.getJson(this, jsonName);
				MTZhouBean bean2 = LocalJsonUtils.JsonToObject(json, MTZhouBean.class);
				List<MTZhouBean.ObjBean.RangelistBean> items2 = bean2.obj.rangelist;
				MTZhouMoneyListAdapter adapter2 = new MTZhouMoneyListAdapter(this, items2);
				mListView.setAdapter(adapter2);
				break;
			case "3":
				jsonName = "MT总收入榜.json";
				json = LocalJsonUtils.getJson(this, jsonName);
				MTTotalBean bean3 = LocalJsonUtils.JsonToObject(json, MTTotalBean.class);
				// The total-ranking bean holds its rows directly in obj rather than under
				// obj.rangelist.
				List<MTTotalBean.ObjBean> items3 = bean3.obj;
				MTZhouMoneyListAdapter2 adapter3 = new MTZhouMoneyListAdapter2(this, items3);
				mListView.setAdapter(adapter3);

				break;
		}
	}

	@Override
	protected void setViewData () {
		switch (mType){
			case "1":
				mTvTitleDesc.setText("周收徒榜");
				break;
			case "2":
				mTvTitleDesc.setText("周收入榜");
				break;
			case "3":
				mTvTitleDesc.setText("总收入榜");
				break;
		}
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			// The left title view works as a back button and closes this screen.
			case R.id.tv_title_left:
				finish();
				break;
		}

	}
}
