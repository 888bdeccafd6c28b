// Stand-in for AndroidEventBus (org.simple:androideventbus, not served by any registry): only the
// members this app calls.
package org.simple.eventbus;

/**
 * The thread a subscriber method is called on: the main thread, the posting thread, or a
 * background thread.
 */
public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
