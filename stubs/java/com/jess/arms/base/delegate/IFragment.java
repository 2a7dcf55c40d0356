// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * The contract of the app's base fragment. The framework calls setupFragmentComponent from its
 * FragmentLifecycleCallbacks.onFragmentCreated (after Fragment.onCreate, before onCreateView).
 * initView and initData are called by the base fragment itself; setData is the app's way to hand
 * a fragment new data (called with null to make it reload).
 */
public interface IFragment {

    void setupFragmentComponent(@NonNull AppComponent appComponent);

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
