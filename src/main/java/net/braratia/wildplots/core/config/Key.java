package net.braratia.wildplots.core.config;

/**
 * One entry of the key list that Main.parseKeys reads with gson.
 */
public class Key {
}
