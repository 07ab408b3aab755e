// Stand-in for Bukkit's configuration section: a YAML map read by dotted paths.
package org.bukkit.configuration;

import lombok.AllArgsConstructor;

import java.util.Map;
import java.util.Set;

@AllArgsConstructor
public class ConfigurationSection {

    private final Map<String, Object> values;

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null;
    }

    /**
     * The deep flag is ignored here, whereas Bukkit's getKeys(true) also lists nested keys.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }
}
