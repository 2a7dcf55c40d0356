// Plain stand-in for the Flutter engine (not rebuilt; no Flutter module in this project): written from this app's callers.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** The link between this side and the Dart side, by channel name. */
public interface BinaryMessenger {
    /** Sends an encoded message to the Dart side on the named channel. */
    void send(String channel, ByteBuffer message);

    /** Sets (or with null removes) the handler of the method calls arriving on the named channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
