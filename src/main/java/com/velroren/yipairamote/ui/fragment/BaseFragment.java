/*
 * Base for the app's fragments: a subclass names its layout through getContentId, and the
 * lifecycle inflates that layout, binds its views with ButterKnife, and then calls four optional
 * hooks in a fixed order.
 */
package com.velroren.yipairamote.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {
    //ButterKnife初始
    private Unbinder unbinder;


    /**
     * Inflated layout, kept so onViewCreated can bind against it.
     */
    private View root = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(getContentId(), container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because the hooks below read the bound fields.
        unbinder = ButterKnife.bind(this, root);

        //初始化widget
        initData(savedInstanceState);
        initWidget();
        //初始化点击事件
        initClick();

        //处理业务逻辑
        processLogic();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onViewCreated; ButterKnife's unbind throws if called a
        // second time.
        unbinder.unbind();
    }

    public abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {}

    protected void initWidget() {
    }

    protected void processLogic() {
    }

    protected void initClick(){
    }


}
