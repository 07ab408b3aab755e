// Stand-in for AoitoriProject's entity mark: a key column.
package io.dalronia.aoitoriproject.database.orm.sign;

public @interface Key {
}
