/*
 * Provides static predicate-based list helpers (all, any, filter and first match), each walking
 * the list in order.
 */
package org.calterio.danak.core.asset.legacy.extensions;

import java.util.ArrayList;
import java.util.List;

import org.calterio.danak.core.asset.legacy.types.IPredicate;

public final class ListExtensions {

    public static <T> boolean all(List<T> items, IPredicate<T> predicate) {
        boolean all = true;
        for (T item : items) {
            // Stops at the first item that fails; an empty list leaves the result true.
            all &= predicate.apply(item);
            if (!all) break;
        }
        return all;
    }

    public static <T> boolean any(List<T> items, IPredicate<T> predicate) {
        boolean any = false;
        for (T item : items) {
            any |= predicate.apply(item);
            // Stops at the first match; an empty list returns false.
            if (any) break;
        }
        return any;
    }

    public static <T> List<T> filter(List<T> items, IPredicate<T> predicate) {
        // Builds a new list that keeps the input order and leaves the input unchanged.
        List<T> result = new ArrayList<T>();
        for (T item : items) {
            if (predicate.apply(item))
                result.add(item);
        }
        return result;
    }

    public static <T> T firstOrDefault(List<T> items, IPredicate<T> predicate) {
        // A null predicate means the first element is taken, or null if the list is empty.
        if (predicate == null) {
            if (items.size() > 0) {
                return items.get(0);
            } else {
                return null;
            }
        }
        for (T item : items) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        return null;
    }

}
