/*
 * Cost kinds, parsed case-insensitively; an unknown name throws IllegalArgumentException.
 */
package io.dalronia.dailyquest.core;

import java.util.Locale;

public enum CostType {

    FREE,
    MONEY,
    POINTS;

    public static CostType getCostType(String name) {
        return valueOf(name.toUpperCase(Locale.ROOT));
    }
}
