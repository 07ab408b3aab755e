// Stand-in for AoitoriProject's entity mark: a map of child rows.
package io.dalronia.aoitoriproject.database.orm.sign;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OneToMany {

    String mapFieldName();

    Class<?> mapEntity();
}
