// Stand-in for AoitoriProject's config mapper: fills a subclass's static fields from the plugin's YAML files.
package io.dalronia.aoitoriproject.config.impl;

import io.dalronia.aoitoriproject.config.ConfigProperties;
import io.dalronia.aoitoriproject.config.InjectMappers;
import io.dalronia.aoitoriproject.config.InjectYaml;
import lombok.SneakyThrows;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BasicMapper {

    @SneakyThrows
    public BasicMapper() {
        YamlConfiguration config = loadDefault("config.yml");
        String appendPath = getClass().getAnnotation(ConfigProperties.class).appendPath();
        for (Field field : getClass().getDeclaredFields()) {
            InjectYaml injectYaml = field.getAnnotation(InjectYaml.class);
            InjectMappers injectMappers = field.getAnnotation(InjectMappers.class);
            field.setAccessible(true);
            if (injectYaml != null) {
                field.set(null, loadDefault(injectYaml.path() + ".yml"));
            } else if (injectMappers != null) {
                field.set(null, loadMappers(new File(getPlugin().getDataFolder(), injectMappers.dir()), typeArgument(field, 1)));
            } else {
                fill(null, field, config, appendPath);
            }
        }
        loadConfig();
    }

    public abstract JavaPlugin getPlugin();

    public abstract void loadConfig();

    private YamlConfiguration loadDefault(String path) {
        getPlugin().saveResource(path, false);
        return YamlConfiguration.loadConfiguration(new File(getPlugin().getDataFolder(), path));
    }

    private static Map<String, Object> loadMappers(File folder, Class<?> mapperClass) throws ReflectiveOperationException {
        Map<String, Object> mappers = new LinkedHashMap<>();
        String appendPath = mapperClass.getAnnotation(ConfigProperties.class).appendPath();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files == null) {
            return mappers;
        }
        Arrays.sort(files);
        for (File file : files) {
            YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
            for (String key : yaml.getKeys(false)) {
                String path = key + "." + appendPath;
                if (yaml.contains(path)) {
                    Object mapper = mapperClass.getDeclaredConstructor().newInstance();
                    for (Field field : mapperClass.getDeclaredFields()) {
                        field.setAccessible(true);
                        fill(mapper, field, yaml, path);
                    }
                    mappers.put(key, mapper);
                }
            }
        }
        return mappers;
    }

    /**
     * Sets the field from its path, a '$' in its name standing for a '.'; maps take enum keys by name, ignoring case.
     */
    private static void fill(Object target, Field field, ConfigurationSection section, String prefix) throws IllegalAccessException {
        Object value = section.get(prefix + field.getName().replace('$', '.'));
        if (value == null) {
            return;
        }
        if (field.getType() == String.class) {
            value = String.valueOf(value);
        }
        if (value instanceof Map<?, ?> map) {
            Map<Object, Object> enumKeyed = new LinkedHashMap<>();
            for (Object constant : typeArgument(field, 0).getEnumConstants()) {
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(entry.getKey().toString())) {
                        enumKeyed.put(constant, String.valueOf(entry.getValue()));
                    }
                }
            }
            value = enumKeyed;
        }
        field.set(target, value);
    }

    private static Class<?> typeArgument(Field field, int index) {
        return (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[index];
    }
}
