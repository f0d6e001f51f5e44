/*
 * Generic base activity: onCreate inflates the subclass's view binding, sets its root as the
 * content view and only then calls initViews, so mBinding is ready inside initViews.
 */
package com.game.vqs456.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;

    public abstract VB inflate(LayoutInflater inflater);

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initViews();
    }
}
