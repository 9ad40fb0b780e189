// Replacement for GarraRio Lib's ClientSelectionInput: whether the client player is selecting.
package com.smartbuildlib.client;

public class ClientSelectionInput {
    private static boolean selectionActive;

    public static boolean isSelectionActive() {
        return selectionActive;
    }

    public static void setSelectionActive(boolean active) {
        selectionActive = active;
    }
}
