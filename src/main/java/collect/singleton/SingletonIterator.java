/*
 * Yields its one element on the first next call and then reports exhaustion; the done flag is the
 * only state and never resets, so the iterator cannot be reused.
 */
package collect.singleton;

import java.util.NoSuchElementException;

/**
 * Iterates over exactly one element.
 */
public final class SingletonIterator<E> extends UnmodifiableIterator<E> {
    private final E element;
    private boolean done;

    public SingletonIterator(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        // A second next call throws, as the Iterator contract requires once hasNext is false.
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
