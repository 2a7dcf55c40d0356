// Plain stand-in for the Flutter engine (not rebuilt; no Flutter module in this project): written from this app's callers.
package io.flutter.plugin.common;

/** Sends messages of type T, encoded by the codec, to the Dart side on one channel name. */
public class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        messenger.send(name, codec.encodeMessage(message));
    }
}
