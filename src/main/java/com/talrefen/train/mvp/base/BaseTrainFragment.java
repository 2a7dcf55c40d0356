/*
 * Base for fragments that puts view creation, binding, data loading and teardown in a fixed order.
 * onCreateView builds the view with initView and binds it, and onActivityCreated then runs
 * initData. onDestroyView unbinds the views, and onDestroy releases the presenter. The lifecycle
 * subject is what RxLifecycleUtils.bindToLifecycle reads, so streams composed through RxUtils end
 * with this fragment.
 */
package com.talrefen.train.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.base.delegate.IFragment;
import com.jess.arms.integration.lifecycle.FragmentEvent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.talrefen.train.utils.ToastUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of every fragment. The framework injects it (setupFragmentComponent) once it is created;
 * the view comes from initView and is bound, and initData runs once the activity is created.
 */
public abstract class BaseTrainFragment<P extends IPresenter> extends Fragment
        implements IFragment, FragmentLifecycleable {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound partway
     * through the lifecycle still starts from the current state.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;

    @Inject
    @Nullable
    protected P mPresenter;

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // initView may return null for a fragment without UI; then nothing is bound and mUnbinder
        // stays null.
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only after the host activity exists and the views are bound, so it may use
        // both.
        initData(savedInstanceState);
    }

    /**
     * These are no-ops, so the hideLoading call made by RxUtils.applySchedulers does nothing for a
     * fragment.
     */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY holds nothing to release. Clearing the field drops references to the old
        // views while the fragment itself may live on without a view.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment, not with its view, so it survives the view
        // being destroyed and built again.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
