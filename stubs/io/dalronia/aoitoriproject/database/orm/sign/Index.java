// Stand-in for AoitoriProject's entity mark: an indexed column.
package io.dalronia.aoitoriproject.database.orm.sign;

public @interface Index {
}
