/*
 * Wraps one non-null object in an unmodifiable single-element list.
 */
package org.meltelio.onecourse.menu;

import java.util.List;

public abstract class ListWrappers
{
    @SuppressWarnings("unchecked")
    public static List singletonList(Object object)
    {
        return ImmutableLists.unmodifiableListOf(new Object[]{object});
    }
}
