/*
 * Immutable set that holds exactly one element, with its size fixed at 1. Membership, hashing and
 * the string form all come from that element. Iteration uses a SingletonIterator, which
 * unmodifiableIterator returns and which the raw iterator override also returns. The element must
 * not be null, because contains, hashCode and toString call methods on it.
 */
package collect.singleton;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends ImmutableSetBase<E> {
    public final transient E element;

    public SingletonImmutableSet(E element) {
        this.element = element;
    }

    @Override
    public final boolean contains(Object target) {
        // equals is called on the element, so a null target gives false under the equals contract.
        return this.element.equals(target);
    }

    // Writes the single element at index 0 and returns how many were written.
    @Override
    public final int copyIntoArray(Object[] dst) {
        // The caller must pass an array with room for at least one entry.
        dst[0] = this.element;
        return 1;
    }

    @Override
    public final int hashCode() {
        // Matches the Set contract, where a set's hash is the sum of its elements' hashes.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.element.toString());
        // Example: element 42 gives text "42" of length 2, so the capacity is 4 and the result is
        // "[42]".
        return new StringBuilder(text.length() + 2).append('[').append(text).append(']').toString();
    }
}
