/*
 * Checks SingletonImmutableSet as a one-element set: membership, string and hash forms, copying
 * into an array, a one-step iterator, and rejection of changes.
 */
package com.seltetro.renalphysiology.kidney.diseases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Iterator;
import java.util.NoSuchElementException;

import collect.singleton.SingletonImmutableSet;

public class SingletonImmutableSetTest {
    @Test
    public void holdsExactlyOneElementAndCannotChange() {
        SingletonImmutableSet<String> set = new SingletonImmutableSet<>("Kidney");
        assertEquals(1, set.size());
        assertTrue(set.contains("Kidney"));
        assertFalse(set.contains("Nephron"));
        assertEquals("[Kidney]", set.toString());
        // The hash is the element's own hash, which is the sum the Set contract gives for a single
        // element.
        assertEquals("Kidney".hashCode(), set.hashCode());

        // A two-slot array shows that copyIntoArray writes only slot 0 and returns 1, leaving slot
        // 1 null.
        Object[] copy = new Object[2];
        assertEquals(1, set.copyIntoArray(copy));
        assertArrayEquals(new Object[]{"Kidney", null}, copy);

        Iterator<String> iterator = set.iterator();
        assertEquals("Kidney", iterator.next());
        assertFalse(iterator.hasNext());
        // The iterator is spent after one element, so a second next throws.
        assertThrows(NoSuchElementException.class, iterator::next);
        assertThrows(UnsupportedOperationException.class, () -> set.remove("Kidney"));
        assertThrows(UnsupportedOperationException.class, () -> set.add("Nephron"));
    }
}
