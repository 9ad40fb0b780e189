// Replacement for GarraRio Lib's SelectionMode: the shapes a selection can take.
package com.smartbuildlib.api;

public enum SelectionMode {
    MODE_1D,
    MODE_2D,
    MODE_3D,
    MODE_CYLINDER,
    MODE_SPHERE
}
