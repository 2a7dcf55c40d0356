/*
 * Home feed adapter that picks each row's provider from the item's own getItemType value, matched
 * against the view type each provider returns.
 */
package com.talrefen.train.mvp.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeProviderMultiAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {

    public HomeProviderMultiAdapter(Context context) {
    }



    @Override
    protected int getItemType(@NotNull List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }
}
