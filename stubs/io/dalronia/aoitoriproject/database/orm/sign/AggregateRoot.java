// Stand-in for AoitoriProject's entity mark: the id column.
package io.dalronia.aoitoriproject.database.orm.sign;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AggregateRoot {
}
