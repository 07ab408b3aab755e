// Stand-in for GermPlugin's source root types.
package com.germ.germplugin.api;

public enum RootType {
    JEXL
}
