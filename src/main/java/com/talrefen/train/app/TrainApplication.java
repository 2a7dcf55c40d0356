/*
 * Application subclass that, on startup, keeps the application context in a static field, boots
 * one Flutter engine on the default Dart entrypoint, and sets up the event bus and screen-size
 * adaptation. The engine lives in a static field and in FlutterEngineCache under FLUTTER_ENGINE_ID
 * so Flutter screens can reuse a running engine; onTerminate destroys it.
 */
package com.talrefen.train.app;

import android.content.Context;

import com.talrefen.train.channels.CommonNativeChannel;
import com.talrefen.train.utils.FlutterNativePlugin;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.base.BaseApplication;
import com.tencent.bugly.Bugly;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import me.jessyan.autosize.AutoSizeConfig;

public class TrainApplication extends BaseApplication{
    public static String FLUTTER_ENGINE_ID = "flutter_engine_id";
    private CommonNativeChannel _commonNativeChannel;
    private static Context context;
    private static FlutterEngine mFlutterEngine;
    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede initFlutterEngine, which hands context to plugin registration;
        // GlobalHttpHandlerImpl also reads it through getContext.
        context = getApplicationContext();
        initFlutterEngine();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        LiveEventBus
                .config()
                .enableLogger(false)//是否开启框架内部打印日志
                .lifecycleObserverAlwaysActive(true);//是否激活生命周期观察者始终处于活动状态
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true);
    }

    private void initFlutterEngine() {
        mFlutterEngine = new FlutterEngine(this);
        //开启默认的 Dart 执行器以执行 main 方法
        mFlutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // The channel is built on the engine's binary messenger and held in a field so it stays
        // reachable while the engine runs.
        _commonNativeChannel = new CommonNativeChannel(mFlutterEngine.getDartExecutor().getBinaryMessenger());
        //固定住FlutterEngine
        FlutterEngineCache.getInstance()
                .put(FLUTTER_ENGINE_ID, mFlutterEngine);
        //注册插件
        FlutterNativePlugin.registerWith(mFlutterEngine, context);
    }
    public static Context getContext(){
        return context;
    }
    public static FlutterEngine getFlutterEngine() {
        return mFlutterEngine;
    }

    @Override
    public void onTerminate() {
        if (mFlutterEngine != null)
            mFlutterEngine.destroy();
        super.onTerminate();
    }
}
