// Stand-in for AoitoriProject's map of an entity's child rows.
package io.dalronia.aoitoriproject.database.orm.cache;

import java.util.LinkedHashMap;

public class EmbeddedHashMap<K, V> extends LinkedHashMap<K, V> {
}
