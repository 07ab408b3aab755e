// Stand-in for AoitoriProject's SQL client: the real one keeps entities in MySQL, this one keeps rows in memory while the server runs.
package io.dalronia.aoitoriproject.database.orm;

import io.dalronia.aoitoriproject.database.orm.cache.EmbeddedHashMap;
import io.dalronia.aoitoriproject.database.orm.sign.AggregateRoot;
import io.dalronia.aoitoriproject.database.orm.sign.OneToMany;
import lombok.SneakyThrows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class SQLClient {

    private final Map<Class<?>, List<Object>> tables = new ConcurrentHashMap<>();

    public void bindEntity(Class<?> entityClass) {
        tables.putIfAbsent(entityClass, new ArrayList<>());
    }

    @SneakyThrows
    public Object insert(Object entity) {
        List<Object> table = tables.get(entity.getClass());
        for (Field field : entity.getClass().getFields()) {
            if (field.isAnnotationPresent(AggregateRoot.class)) {
                field.set(entity, table.size() + 1L);
            }
            if (field.isAnnotationPresent(OneToMany.class)) {
                field.set(entity, new EmbeddedHashMap<>());
            }
        }
        table.add(entity);
        return entity;
    }

    @SneakyThrows
    public <T> List<T> query(Class<T> entityClass, Consumer<T> condition) {
        T example = entityClass.getDeclaredConstructor().newInstance();
        condition.accept(example);
        List<T> rows = new ArrayList<>();
        for (Object row : tables.get(entityClass)) {
            boolean matches = true;
            for (Field field : entityClass.getFields()) {
                Object value = field.get(example);
                matches &= value == null || Objects.equals(value, field.get(row));
            }
            if (matches) {
                rows.add(entityClass.cast(row));
            }
        }
        return rows;
    }
}
