// Stand-in for the Flutter embedding (not served by the registry): carries channel messages between the app and the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
