// Replacement for GarraRio Lib's Selection: two corners, a mode, a fill style and the shapes' geometry.
package com.smartbuildlib.api;

import net.minecraft.core.BlockPos;

/**
 * Stores the corners sorted into min and max. Box tests count how many of the three face planes a
 * position lies on. Cylinder and sphere tests scale each axis from cell centres: for x from 0 to 4
 * the centre is 2.5 and the radius 2.5, so cell 0 gives ((0.5 − 2.5)/2.5)² = 0.64.
 */
public class Selection {
    private final BlockPos first;
    private final BlockPos min;
    private final BlockPos max;
    private final SelectionMode mode;
    private final FillStyle fillStyle;

    public Selection(BlockPos first, BlockPos second, SelectionMode mode, FillStyle fillStyle) {
        this.first = first;
        this.min = new BlockPos(Math.min(first.getX(), second.getX()),
                Math.min(first.getY(), second.getY()), Math.min(first.getZ(), second.getZ()));
        this.max = new BlockPos(Math.max(first.getX(), second.getX()),
                Math.max(first.getY(), second.getY()), Math.max(first.getZ(), second.getZ()));
        this.mode = mode;
        this.fillStyle = fillStyle;
    }

    public BlockPos getFirst() {
        return first;
    }

    public BlockPos getMin() {
        return min;
    }

    public BlockPos getMax() {
        return max;
    }

    public SelectionMode getMode() {
        return mode;
    }

    public FillStyle getFillStyle() {
        return fillStyle;
    }

    public boolean isOuterShell(BlockPos pos) {
        return facesTouched(pos) >= 1;
    }

    public boolean isEdge(BlockPos pos) {
        return facesTouched(pos) >= 2;
    }

    public boolean isWallOnly(BlockPos pos) {
        return onFace(pos.getX(), min.getX(), max.getX()) || onFace(pos.getZ(), min.getZ(), max.getZ());
    }

    public boolean isInsideCylinder(BlockPos pos) {
        return inCylinder(pos.getX(), pos.getZ());
    }

    public boolean isCylinderWall(BlockPos pos) {
        int x = pos.getX(), z = pos.getZ();
        return inCylinder(x, z)
                && !(inCylinder(x + 1, z) && inCylinder(x - 1, z) && inCylinder(x, z + 1) && inCylinder(x, z - 1));
    }

    public boolean isCylinderShell(BlockPos pos) {
        return isCylinderWall(pos) || (isInsideCylinder(pos)
                && (pos.getY() == min.getY() || pos.getY() == max.getY()));
    }

    public boolean isInsideSphere(BlockPos pos) {
        return inSphere(pos.getX(), pos.getY(), pos.getZ());
    }

    public boolean isSphereShell(BlockPos pos) {
        int x = pos.getX(), y = pos.getY(), z = pos.getZ();
        return inSphere(x, y, z) && !(inSphere(x + 1, y, z) && inSphere(x - 1, y, z)
                && inSphere(x, y + 1, z) && inSphere(x, y - 1, z)
                && inSphere(x, y, z + 1) && inSphere(x, y, z - 1));
    }

    private int facesTouched(BlockPos pos) {
        int faces = 0;
        if (onFace(pos.getX(), min.getX(), max.getX())) faces++;
        if (onFace(pos.getY(), min.getY(), max.getY())) faces++;
        if (onFace(pos.getZ(), min.getZ(), max.getZ())) faces++;
        return faces;
    }

    private static boolean onFace(int v, int low, int high) {
        return v == low || v == high;
    }

    private boolean inCylinder(int x, int z) {
        return axisTerm(x, min.getX(), max.getX()) + axisTerm(z, min.getZ(), max.getZ()) <= 1;
    }

    private boolean inSphere(int x, int y, int z) {
        return axisTerm(x, min.getX(), max.getX()) + axisTerm(y, min.getY(), max.getY())
                + axisTerm(z, min.getZ(), max.getZ()) <= 1;
    }

    private static double axisTerm(int v, int low, int high) {
        double centre = (low + high + 1) / 2.0;
        double radius = (high - low + 1) / 2.0;
        double d = (v + 0.5 - centre) / radius;
        return d * d;
    }
}
