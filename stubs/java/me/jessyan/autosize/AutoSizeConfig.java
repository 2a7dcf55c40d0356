// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by any registry): written from
// this app's callers.
package me.jessyan.autosize;

/**
 * AutoSize's global settings. The app sets only whether the system font scale is left out of
 * text sizes. No design size is declared in the manifest (design_width_in_dp), so no screen
 * adaptation takes place and Resources keep the device's own metrics.
 */
public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;
    private boolean isExcludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return isExcludeFontScale;
    }
}
