package collect.singleton;

import java.util.AbstractSet;

/**
 * Base for sets that can never change; its elements are read through an UnmodifiableIterator.
 */
public abstract class ImmutableSetBase<E> extends AbstractSet<E> {
    // Writes the elements into dst from index 0 and returns how many were written.
    public abstract int copyIntoArray(Object[] dst);

    /**
     * Gives the same elements that copyIntoArray writes, in an UnmodifiableIterator.
     */
    public abstract UnmodifiableIterator<E> unmodifiableIterator();
}
