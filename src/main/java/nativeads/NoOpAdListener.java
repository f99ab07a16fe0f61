package nativeads;

/**
 * Listener with no overrides, used where ad events need no handling.
 */
public final class NoOpAdListener extends g3.c_2 {
}
