/*
 * Shows a full-width drop-down below an anchor view with two horizontal multi-select rows: course
 * types supplied by the caller and three fixed price options. Tapping an item flips the selected
 * flag on its TypeBean, and reset clears every flag. Ensure joins the selected values of each row
 * into a comma-separated string, passes both strings to the EnsureSelectCallBack, then dismisses.
 * The content view, bindings and adapters are built once in the constructor, so setCourseDataList
 * and showPopWindow work only after construction.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talrefen.train.R;
import com.talrefen.train.mvp.ui.home.adapter.MyLayoutManager;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.Lists;

import java.util.List;

public class CourseScreenPopupWindow extends PopupWindow {

    private View contentView;
    private Activity mContext;
    EnsureSelectCallBack ensureSelectCallBack;
    private CourseScreenPopupWindow courseScreenPopupWindow;

    @BindView(R.id.recycler_view_course_type)
    RecyclerView recyclerViewCourseType;

    @BindView(R.id.recycler_view_price_type)
    RecyclerView recyclerViewPriceType;

    @BindView(R.id.bottom_view)
    View bottom_view;


    /**
     * setCourseDataList replaces this with the caller's list, so selection flags are written into
     * the caller's beans.
     */
    List<TypePopupWindow.TypeBean> courseDataList = Lists.newArrayList();
    List<TypePopupWindow.TypeBean> priceDataList = Lists.newArrayList();


    public CourseScreenPopupWindow(Activity context, EnsureSelectCallBack ensureSelectCallBack) {
        super();
        this.mContext = context;
        this.ensureSelectCallBack = ensureSelectCallBack;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable together lets a touch outside the popup dismiss
        // it.
        this.setFocusable(true);
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new PaintDrawable(0xbe000000));
        setPopupContentView();
        courseScreenPopupWindow = this;
    }

    public void showPopWindow(View view) {
        // From API 24 on, the height is set to the space left below the anchor. With a 1920-pixel
        // display and an anchor whose visible bottom is at 400, the popup is 1520 pixels tall.
        // Older versions keep the height set in the constructor.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            setHeight(view.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        // Offsets of 4 and 2 pixels shift the popup right and down from the anchor's lower-left
        // corner.
        showAsDropDown(view, 4, 2);
    }

    private void setPopupContentView(){
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_screen_popupwindow, null);
        this.setContentView(contentView);
        // Binding must happen before the recycler views below are set up, since that is where they
        // are assigned.
        ButterKnife.bind(this,contentView);

        //课程类型
        MyLayoutManager layoutManagerCourse = new MyLayoutManager(mContext);
        layoutManagerCourse.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCourseType.setLayoutManager(layoutManagerCourse);
        recyclerViewCourseType.addItemDecoration(new RecyclerViewSpacesItemDecoration(11, RecyclerViewSpacesItemDecoration.HOR));
        // The adapter starts over the empty courseDataList, and setCourseDataList later swaps in
        // the real types.
        adapterCourse = new PopWindowAdapter(courseDataList);
        recyclerViewCourseType.setAdapter(adapterCourse);

        adapterCourse.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggling lets any number of types be selected at once. The whole list is redrawn
                // so the colors follow the flags.
                courseDataList.get(position).setSelected(!courseDataList.get(position).isSelected());
                adapterCourse.notifyDataSetChanged();
            }
        });

        //课程价格
        MyLayoutManager layoutManagerPrice = new MyLayoutManager(mContext);
        layoutManagerPrice.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewPriceType.setLayoutManager(layoutManagerPrice);
        recyclerViewPriceType.addItemDecoration(new RecyclerViewSpacesItemDecoration(11, RecyclerViewSpacesItemDecoration.HOR));
        // The values 1, 2 and 3 are what the ensure step joins into the freeType string.
        priceDataList.add(new TypePopupWindow.TypeBean("收费",1));
        priceDataList.add(new TypePopupWindow.TypeBean("免费试学",2));
        priceDataList.add(new TypePopupWindow.TypeBean("免费",3));
        adapterPrice = new PopWindowAdapter(priceDataList);
        recyclerViewPriceType.setAdapter(adapterPrice);

        adapterPrice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                priceDataList.get(position).setSelected(!priceDataList.get(position).isSelected());
                adapterPrice.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.bottom_view,R.id.btn_reset,R.id.btn_ensure})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.bottom_view:
                dismiss();
                break;
            // Reset only clears the flags. The filter the caller holds stays unchanged until
            // ensure is tapped.
            case R.id.btn_reset:
                for(TypePopupWindow.TypeBean bean:courseDataList){
                    bean.setSelected(false);
                }
                adapterCourse.notifyDataSetChanged();

                for(TypePopupWindow.TypeBean bean:priceDataList){
                    bean.setSelected(false);
                }
                adapterPrice.notifyDataSetChanged();
                break;

            case R.id.btn_ensure:
                // Selected values are joined with a trailing comma that is removed below. Choosing
                // 收费 and 免费 gives "1,3", and selecting nothing gives an empty string.
                StringBuilder builderCourse = new StringBuilder();
                StringBuilder builderPrice = new StringBuilder();
                for(TypePopupWindow.TypeBean typeBean:courseDataList){
                    if(typeBean.isSelected()){
                        builderCourse.append(typeBean.getCourseType());
                        builderCourse.append(',');
                    }
                }
                for(TypePopupWindow.TypeBean typeBean:priceDataList){
                    if(typeBean.isSelected()){
                        builderPrice.append(typeBean.getType());
                        builderPrice.append(',');
                    }
                }
                if(builderCourse.length() > 0){
                    builderCourse.deleteCharAt(builderCourse.length()-1);
                }

                if(builderPrice.length() > 0){
                    builderPrice.deleteCharAt(builderPrice.length()-1);
                }
                ensureSelectCallBack.ensure(builderCourse.toString(),builderPrice.toString());
                dismiss();
                break;
        }
    }

    PopWindowAdapter adapterCourse,adapterPrice;
    /**
     * Keeps the caller's list as courseDataList so that item clicks and ensure read the same beans
     * the adapter shows.
     */
    public void setCourseDataList(List<TypePopupWindow.TypeBean> list){
        courseDataList = list;
        adapterCourse.setList(list);
    }

    public interface EnsureSelectCallBack{
        void ensure(String classificationCode,String freeType);
    }

    /**
     * Renders one option as its name, colored colorPrimary when selected and color_2A3250
     * otherwise. As an inner class, it holds a reference to the popup.
     */
    public class PopWindowAdapter extends BaseQuickAdapter<TypePopupWindow.TypeBean, BaseViewHolder> {
        public PopWindowAdapter(List<TypePopupWindow.TypeBean> dataList) {
            super(R.layout.item_course_screen_popupwindow, dataList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TypePopupWindow.TypeBean typeBean) {
            helper.setText(R.id.tv_name, typeBean.getName());
            if(typeBean.isSelected()){
                helper.setTextColorRes(R.id.tv_name,R.color.colorPrimary);
            }else{
                helper.setTextColorRes(R.id.tv_name,R.color.color_2A3250);
            }
        }
    }

}
