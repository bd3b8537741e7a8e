// Stand-in for the Flutter embedding (not served by the registry): the plugins attached to an engine.
package io.flutter.embedding.engine.plugins;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.contains(plugin)) return;
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void removeAll() {
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugins.remove(plugin);
            plugin.onDetachedFromEngine(binding);
        }
    }
}
