// Stand-in, written for this project, for the Bukkit API: what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final Map<String, String> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public PluginDescriptionFile(InputStream in) {
        Map<String, Object> yml = new Yaml().load(in);
        name = String.valueOf(yml.get("name"));
        main = String.valueOf(yml.get("main"));
        version = String.valueOf(yml.get("version"));
        if (yml.get("commands") instanceof Map<?, ?> declared) {
            declared.forEach((command, spec) -> commands.put(String.valueOf(command),
                    spec instanceof Map<?, ?> map && map.get("usage") != null ? String.valueOf(map.get("usage")) : ""));
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    /** Whether plugin.yml declares this command, case ignored. */
    public boolean declares(String command) {
        return commands.containsKey(command);
    }

    /** The command's usage line from plugin.yml, or "" when it gives none. */
    public String getUsage(String command) {
        return commands.get(command);
    }
}
