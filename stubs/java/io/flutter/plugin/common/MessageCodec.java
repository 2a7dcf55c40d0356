// Plain stand-in for the Flutter engine (not rebuilt; no Flutter module in this project): written from this app's callers.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/** Turns messages of one type into the bytes that cross to the Dart side, and back. */
public interface MessageCodec<T> {
    ByteBuffer encodeMessage(T message);

    T decodeMessage(ByteBuffer message);
}
