// Stand-in for AoitoriProject's config mark: the path prefix of a mapper's fields.
package io.dalronia.aoitoriproject.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigProperties {

    String appendPath() default "";
}
