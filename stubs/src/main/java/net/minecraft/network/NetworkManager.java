/*
 * Stand-in for part of the host (the game). Not the host itself: it only lets the mod run on the
 * launcher in package standin.
 */
package net.minecraft.network;

/** The connection a packet came over; the stand-in has no network. */
public class NetworkManager {
}
