// Stand-in for Bukkit's YAML configuration, read with SnakeYAML.
package org.bukkit.configuration.file;

import lombok.SneakyThrows;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

    private YamlConfiguration(Map<String, Object> values) {
        super(values);
    }

    @SneakyThrows
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            return new YamlConfiguration(new Yaml().load(reader));
        }
    }
}
