/*
 * Stand-in for part of the host (FML's LogicalSide), not the host itself.
 */
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
