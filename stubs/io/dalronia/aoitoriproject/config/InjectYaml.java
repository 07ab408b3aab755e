// Stand-in for AoitoriProject's config mark: a field filled with a YAML file of the data folder.
package io.dalronia.aoitoriproject.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface InjectYaml {

    String path();
}
