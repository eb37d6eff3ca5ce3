/*
 * Copies an array into a new list and returns a read-only view of it, with null elements rejected.
 */
package org.meltelio.onecourse.menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ImmutableLists
{
    @SuppressWarnings("unchecked")
    public static List unmodifiableListOf(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);

        for (Object o : elements)
        {
            // A null element throws NullPointerException here, so no list is returned.
            list.add(Objects.requireNonNull(o));
        }

        return Collections.unmodifiableList(list);
    }
}
