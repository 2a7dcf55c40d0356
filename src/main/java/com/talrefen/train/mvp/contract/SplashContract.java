/*
 * Groups an empty View and Model pair for the splash screen that add nothing to IView and IModel.
 */
package com.talrefen.train.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SplashContract {
  //对于经常使用的关于UI的方法可以定义到IView接口中，如显示隐藏进度条，和显示文字消息
  interface View extends IView {

  }

  interface Model extends IModel {
  }
}
