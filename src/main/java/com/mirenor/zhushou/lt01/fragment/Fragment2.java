/*
 * Shows four lists from the bundled 面对面精选.json, one for each of the first four entries of
 * response.result, and on a tap either opens a greeting dialog for the tapped person or, without a
 * stored login, opens LoginActivity. initData takes result entries 0 to 3 in order, keeps each
 * sub-list in mList to mList4 and hands each to its ListView through setListViewInfo. The click
 * handler of each ListView reads from the matching field, so view n and list n must stay paired.
 * The login flag shared by all four handlers is re-read on every onResume.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.adapter.FaceJingXuanAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.FaceJingXuanListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.RxDialogHello;

import java.util.List;

public class Fragment2 extends BaseFragment {

    /**
     * Four list views, numbered in the same order as mList to mList4 and result entries 0 to 3.
     */
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    private ListView mList_view4;
    /**
     * Each field holds the list of one result entry, mList for entry 0 through mList4 for entry 3;
     * they are set only in initData and are null before it.
     */
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList2;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList3;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList4;
    /**
     * Login flag from the "isLogin" preference, refreshed in onResume; false until the first
     * resume.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        // Reading it on each resume means a login completed in LoginActivity applies to taps after
        // returning here.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {

        // All four views are looked up before any listener is attached, and initData later needs
        // every one of them set.
        mList_view = (ListView) findView(R.id.list_view);
        mList_view2 = (ListView) findView(R.id.list_view2);
        mList_view3 = (ListView) findView(R.id.list_view3);
        mList_view4 = (ListView) findView(R.id.list_view4);
        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);
        mList_view4.setFocusable(false);

        // First list: taps read mList, so this listener depends on mList_view having been given
        // mList in initData.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mIsLogin alone decides between the dialog and the login screen; nothing else is
                // checked.
                if (mIsLogin) {
                    // Position indexes the sub-list directly, so it only lines up while the
                    // adapter shows the same list in the same order.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList.get(position);
                    // Declared final so the three button listeners can close this dialog.
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    // The dialog shows the tapped person's nickname and avatar taken from the list
                    // bean.
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    // Three buttons, three identical listeners: close the dialog, then show the
                    // same toast.
                    hello.setTv1Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv2Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv3Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    // The dialog is shown only after all three of its listeners are attached.
                    hello.show();
                } else {
                    // Not logged in: LoginActivity starts and no dialog is created.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });

        // Second list, same flow as the first but reading mList2.
        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The login check is repeated per list; each handler reads the shared mIsLogin
                // field.
                if (mIsLogin) {
                    // mList2 backs mList_view2 through setListViewInfo, so positions match.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList2.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    hello.setTv1Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv2Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv3Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });

        // Third list, same flow reading mList3.
        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Index into mList3, the list shown by mList_view3.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList3.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    hello.setTv1Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv2Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv3Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });

        // Fourth list, same flow reading mList4.
        mList_view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Index into mList4, the list shown by mList_view4.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList4.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    hello.setTv1Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv2Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv3Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });
    }

    /**
     * Parses the file once and fills all four lists from the same bean; it needs initView to have
     * set the four views first.
     */
    @Override
    protected void initData() {
        String jsonName = "面对面精选.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceJingXuanListBean bean = LocalJsonUtils.JsonToObject(json, FaceJingXuanListBean.class);

        // result must hold at least four entries; get(0) to get(3) take them in order, and any
        // further entries are not shown.
        List<FaceJingXuanListBean.ResponseBean.ResultBean> result = bean.response.result;
        mList = result.get(0).list;
        mList2 = result.get(1).list;
        mList3 = result.get(2).list;
        mList4 = result.get(3).list;

        // Each sub-list goes to the view whose listener reads it; swapping a pair here would make
        // taps resolve against the wrong list.
        setListViewInfo(mList, mList_view);
        setListViewInfo(mList2, mList_view2);
        setListViewInfo(mList3, mList_view3);
        setListViewInfo(mList4, mList_view4);
    }

    /**
     * Builds a FaceJingXuanAdapter over one sub-list and attaches it to the given view; called
     * once per list.
     */
    private void setListViewInfo(List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list, ListView list_view) {
        FaceJingXuanAdapter adapter = new FaceJingXuanAdapter(mActivity, list);
        // A new adapter is created on each call, so calling it again for a view replaces what that
        // view shows.
        list_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {


    }


}
