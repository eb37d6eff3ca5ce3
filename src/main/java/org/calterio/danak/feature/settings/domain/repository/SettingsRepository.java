/*
 * Declares the settings operations as Kotlin suspend functions in their Java form: each takes a
 * trailing Continuation and returns Object, which holds either the result or the coroutine
 * suspension marker.
 */
package org.calterio.danak.feature.settings.domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SettingsRepository {
    @Nullable
    Object clearUserProgress(long listId, long userId, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object setActiveStudyList(long listId, long userId, @NotNull Continuation<? super Unit> $completion);

    /**
     * When the call does not suspend, the returned Object is the boxed Integer count.
     */
    @Nullable
    Object getUnitsCount(long listId, @NotNull Continuation<? super Integer> $completion);

    @Nullable
    Object setUserProgress(long listId, long userId, int progress, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object reportUsersProgress(@NotNull String report, @NotNull Continuation<? super Unit> $completion);
}
