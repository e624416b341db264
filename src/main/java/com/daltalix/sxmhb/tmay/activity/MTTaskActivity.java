/*
 * Lists the tasks of one category from a bundled JSON file and opens a detail screen for the
 * tapped task. The "type" extra, from "1" to "4", picks the file in initData and the title in
 * setViewData. initData stores the parsed task list in mItems and hands that same list to the
 * adapter, so the position a click reports indexes the row that is shown. A tap copies the task's
 * page url, logo name, name, description and shown money into extras for MTAppDetailActivity.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.MTAppListAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.MTAppListBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class MTTaskActivity extends BaseActivity implements  View.OnClickListener{

	private TextView mTvTitleLeft;
	private TextView mTvTitleDesc;
	private String mType;
	private ListView mListView;

	/**
	 * Shared by the adapter and the item click listener. It is filled in initData, so any click
	 * reads a list that is already set.
	 */
	private List<MTAppListBean.TasklistBean> mItems;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mt_game);
		mType = getIntent().getStringExtra("type");
		initView();
		initData();
		setViewData();
	}

	@Override
	protected void initView () {
		mTvTitleLeft = findViewById(R.id.tv_title_left);
		mTvTitleDesc = findViewById(R.id.tv_title_desc);
		// The view with id grid_view is used here as a ListView.
		mListView = findViewById(R.id.grid_view);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick (AdapterView<?> adapterView, View view, int position, long l) {
				MTAppListBean.TasklistBean bean = mItems.get(position);
				Intent intent = new Intent(MTTaskActivity.this,MTAppDetailActivity.class);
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
	protected void initData () {

		String json = "";
		String jsonName = "";
		// With an unmatched type, jsonName stays empty and getJson is still called with it.
		switch (mType) {

			case "1":
				jsonName = "MT秒审.json";
				break;
			case "2":
				jsonName = "MT简单关注2.json";
				break;
			case "3":
				jsonName = "MT投票.json";
				break;
			case "4":
				jsonName = "MT认证.json";
				break;
		}

		json = LocalJsonUtils.getJson(this, jsonName);

		// Parsing here goes through LocalFastJsonUtils, while the file itself is read with
		// LocalJsonUtils.getJson.
		MTAppListBean bean = LocalFastJsonUtils.JsonToObject(json, MTAppListBean.class);

		mItems = bean.tasklist;

		MTAppListAdapter adapter = new MTAppListAdapter( this, mItems);

		mListView.setAdapter(adapter);
	}

	@Override
	protected void setViewData () {

		switch (mType){
			case "1":
				mTvTitleDesc.setText("快速审核");
				break;
			case "2":
				mTvTitleDesc.setText("简单关注");
				break;
			case "3":
				mTvTitleDesc.setText("投票砍价");
				break;
			case "4":
				mTvTitleDesc.setText("认证绑卡");
				break;
		}
	}

	@Override
	public void onClick (View v) {
		switch (v.getId()) {
			case R.id.tv_title_left:
				finish();
				break;
		}
	}
}
