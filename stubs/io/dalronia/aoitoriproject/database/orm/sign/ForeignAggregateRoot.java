// Stand-in for AoitoriProject's entity mark: the parent row's id.
package io.dalronia.aoitoriproject.database.orm.sign;

public @interface ForeignAggregateRoot {

    Class<?> mapEntity();
}
