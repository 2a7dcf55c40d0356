/*
 * Shows a full-width dropdown list of filter options below an anchor view and reports the tapped
 * option through TypeSelectCallBack. The constructor configures the window and then calls
 * setPopupContentView, which inflates the layout and connects the RecyclerView adapter to the
 * shared dataList. changeData refills that list from the built-in option sets for the current
 * type, while setData swaps in a list the caller supplies. showPopWindow then sizes and places the
 * window. An item tap calls the callback and dismisses; a tap on the bottom view only dismisses.
 */
package com.talrefen.train.mvp.ui.course.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.utils.Lists;

import java.util.List;

public class TypePopupWindow extends PopupWindow {

    /**
     * Self-reference set at the end of the constructor; showPopWindow shows the window through it.
     */
    TypePopupWindow typePopupWindow;
    /**
     * Shared with the adapter at construction; the item click handler reads from whichever list
     * this field holds at tap time, so both setData and changeData decide which bean a position
     * maps to.
     */
    List<TypeBean> dataList = Lists.newArrayList();
    PopWindowAdapter adapter;
    private TypeSelectCallBack typeSelectCallBack;
    private View contentView;
    private View bottom_view;
    private Activity mContext;
    //  排序 = 1； 价格 = 2； 类型 = 3；

    private int type = 1;


    public TypePopupWindow(Activity context, TypeSelectCallBack typeSelectCallBack) {
        this.mContext = context;
        this.typeSelectCallBack = typeSelectCallBack;


        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the window focusable and outside-touchable lets a tap outside it close the window
        // and lets it receive key and input-method events.
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(true);

        setBackgroundDrawable(new PaintDrawable(0xbe000000));


        // Must run after mContext and the callback are assigned, since it inflates with mContext
        // and the click handler calls typeSelectCallBack.
        setPopupContentView();
        typePopupWindow = this;
    }


    /**
     * Drops the window below view with a 2 px vertical offset; childview is read only when gravity
     * is 2, and its width becomes the horizontal offset, otherwise the offset is 4 px.
     */
    public void showPopWindow(View view, int gravity, View childview) {
        int height = 0;
        // On API 24 and up the height becomes the distance from the anchor's visible bottom edge
        // to the screen bottom, e.g. a 1920 px screen with the anchor's bottom at 300 gives 1620;
        // older versions keep WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        if (gravity == 2) {
            typePopupWindow.showAsDropDown(view, childview.getWidth(), 2);
        } else {
            typePopupWindow.showAsDropDown(view, 4, 2);
        }

    }

    private void setPopupContentView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_type_select_popupwindow, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_type);
        bottom_view = contentView.findViewById(R.id.bottom_view);
        // The bottom view only dismisses and never calls the callback.
        bottom_view.setOnClickListener(view -> dismiss());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PopWindowAdapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes into the dataList field, not into any list the adapter
                // holds.
                typeSelectCallBack.selected(dataList.get(position));
                dismiss();
            }
        });
        setContentView(contentView);
    }


    /**
     * Clears and refills the shared dataList for the current type, and each set marks its first
     * entry selected; a type other than 1, 2 or 3 leaves the list empty.
     */
    private List<TypeBean> getSelectData() {
        dataList.clear();


        switch (type) {
            case 1:
                dataList.add(new TypeBean("默认排序", 0, true));
                dataList.add(new TypeBean("上架时间从远到近", 1));
                dataList.add(new TypeBean("学习人次从高到低", 2));
                dataList.add(new TypeBean("销量从高到低", 3));
                break;

            case 2:
                dataList.add(new TypeBean("收费", 1, true));
                dataList.add(new TypeBean("免费试听", 2));
                dataList.add(new TypeBean("免费", 3));
                break;

            case 3:
                dataList.add(new TypeBean("全部", 1, true));
                dataList.add(new TypeBean("付费", 2));
                dataList.add(new TypeBean("免费", 3));
                break;

        }
        return dataList;
    }

    /**
     * The type is stored before refilling so that getSelectData picks the matching option set.
     */
    public void changeData(int type) {

        this.type = type;

        adapter.setList(getSelectData());
    }

    /**
     * Replaces the field reference, so later item taps and changeData calls work on the caller's
     * list.
     */
    public void setData(List<TypeBean> data) {
        dataList = data;
        adapter.setList(data);
    }

    public interface TypeSelectCallBack {
        void selected(TypeBean typeBean);
    }

    public class PopWindowAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {


        public PopWindowAdapter(List<TypeBean> data) {
            super(R.layout.item_type_select_popupwindow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeBean item) {
            helper.setText(R.id.tv_name, item.getName());

            // Selected items are drawn in the primary color, all others in color_2A3250.
            if (item.isSelected()) {
                helper.setTextColorRes(R.id.tv_name, R.color.colorPrimary);
            } else {
                helper.setTextColorRes(R.id.tv_name, R.color.color_2A3250);

            }
        }
    }

    /**
     * Holds either an int type (first two constructors) or a String courseType (last two);
     * whichever is not set keeps its default of 0 or null.
     */
    public static class TypeBean {
        private String name;

        private int type;
        private boolean selected;
        private String courseType;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public TypeBean(String name, int type) {
            this.name = name;
            this.type = type;
            this.selected = false;
        }

        public TypeBean(String name, int type, boolean selected) {
            this.name = name;
            this.type = type;
            this.selected = selected;
        }

        public TypeBean(String name, String courseType) {
            this.name = name;
            this.courseType = courseType;
            this.selected = false;
        }

        public TypeBean(String name, String courseType, boolean selected) {
            this.name = name;
            this.courseType = courseType;
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
