/*
 * Queue that also lets callers read and remove elements by position.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Queue;

public interface IndexedQueue<E> extends Queue<E> {
    E get(int i);

    void removeAt(int i);
}
