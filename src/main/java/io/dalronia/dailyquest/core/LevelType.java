/*
 * Three quest tiers, each paired with a lowercase mapping name.
 */
package io.dalronia.dailyquest.core;

public enum LevelType {

    LOW("low"),
    MIDDLE("middle"),
    HIGH("high");

    public final String mappingName;

    LevelType(String mappingName) {
        this.mappingName = mappingName;
    }
}
