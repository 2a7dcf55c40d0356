// Plain stand-in for the Flutter engine (not rebuilt; no Flutter module in this project): written from this app's callers.
package io.flutter.plugin.common;

/** A call from the Dart side: the method name and its argument (any value, often a String or Map). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
