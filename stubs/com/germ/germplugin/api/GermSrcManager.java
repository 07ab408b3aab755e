// Stand-in for GermPlugin's source manager: remembers the folder registered for each root type.
package com.germ.germplugin.api;

import lombok.Getter;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class GermSrcManager {

    @Getter
    private static final GermSrcManager germSrcManager = new GermSrcManager();
    private final Map<RootType, File> srcFolders = new EnumMap<>(RootType.class);

    public void registerSrcFolder(RootType rootType, File folder) {
        srcFolders.put(rootType, folder);
    }
}
