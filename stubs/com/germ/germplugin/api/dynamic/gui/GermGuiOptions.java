// Stand-in for GermPlugin's screen options: the data map sent to the client, sorted.
package com.germ.germplugin.api.dynamic.gui;

import lombok.Getter;

import java.util.Map;
import java.util.TreeMap;

@Getter
public class GermGuiOptions {

    private final Map<String, Object> dataMap = new TreeMap<>();
}
