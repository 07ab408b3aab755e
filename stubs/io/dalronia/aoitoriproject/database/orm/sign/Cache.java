// Stand-in for AoitoriProject's entity mark: how rows are cached.
package io.dalronia.aoitoriproject.database.orm.sign;

public @interface Cache {

    CacheType cacheType();

    enum CacheType {
        ONLY_MYSQL
    }
}
