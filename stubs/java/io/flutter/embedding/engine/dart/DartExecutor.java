// Plain stand-in for the Flutter engine (not rebuilt; no Flutter module in this project): written from this app's callers.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine's Dart side and its messenger. There is no Dart code here: messages sent to it are
 * kept per channel name (getSentMessages), and invokeMethod plays a call from the Dart side into
 * the handler registered on a channel name.
 */
public class DartExecutor implements BinaryMessenger {
    private final Map<String, List<ByteBuffer>> sentMessages = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) entrypoint = dartEntrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        List<ByteBuffer> messages = sentMessages.get(channel);
        if (messages == null) {
            messages = new ArrayList<>();
            sentMessages.put(channel, messages);
        }
        messages.add(message == null ? null : message.asReadOnlyBuffer());
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** The messages sent on the channel so far, oldest first (decode them with the channel's codec). */
    public List<ByteBuffer> getSentMessages(String channel) {
        List<ByteBuffer> messages = sentMessages.get(channel);
        return messages == null ? Collections.emptyList() : Collections.unmodifiableList(messages);
    }

    /**
     * Delivers a method call from the Dart side to the handler registered on the channel name, on
     * the calling thread, and returns its answer. With no handler the answer is "not implemented".
     */
    public Reply invokeMethod(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) reply.notImplemented();
        else handler.onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    /** Called by FlutterEngine.destroy(): handlers and kept messages are dropped. */
    public void stop() {
        handlers.clear();
        sentMessages.clear();
        entrypoint = null;
    }

    /** What a handler answered; answered stays false when it sent no answer. */
    public static final class Reply implements MethodChannel.Result {
        public boolean answered;
        public Object result;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            answered = true;
            this.result = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answered = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDetails = errorDetails;
        }

        @Override
        public void notImplemented() {
            answered = true;
            notImplemented = true;
        }
    }

    /** The Dart function a run starts with. */
    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        private DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        /** The module's main(). */
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
