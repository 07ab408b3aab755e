// Stand-in for AoitoriProject's config mark: a map filled with one mapper per quest in a folder's YAML files.
package io.dalronia.aoitoriproject.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectMappers {

    String dir();
}
