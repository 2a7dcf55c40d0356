// Plain stand-in for the SuperPlayer video player view (a device-level component, not rebuilt): written from this app's callers and the course detail screen's needs.
package com.tencent.liteav.demo.play;

/** What to play: the video URL and the title shown on the player. */
public class SuperPlayerModel {
    public String url;
    public String title;
}
