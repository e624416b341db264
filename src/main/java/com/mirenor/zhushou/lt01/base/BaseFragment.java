/*
 * Inflates a fragment's layout from getLayoutId and then runs initView, initData and setViewData
 * in that order, so views are found before data is loaded and bound. findView looks up views in
 * the inflated root.
 */
package com.mirenor.zhushou.lt01.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        // Not attached here; the fragment manager adds the returned root to the container.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    protected <T extends View> T findView(int id) {
        // Works only after onCreateView has inflated the root; before that mRootView is null.
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
