// Replacement for GarraRio Lib's FillStyle: how a selection's shape is filled.
package com.smartbuildlib.api;

public enum FillStyle {
    FILLED,
    DASHED,
    OUTLINE,
    OPEN_BOX,
    CLOSED_BOX
}
