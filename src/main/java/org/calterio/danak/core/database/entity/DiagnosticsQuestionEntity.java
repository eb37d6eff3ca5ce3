/*
 * Room row for one question asked during a diagnostics run, keeping its event id, parameters and
 * expected answer as strings plus the outcome as a DiagnosticsQuestionResultEntity. activityId is
 * a plain column with no foreign key declared, so deleting a run does not remove its question
 * rows.
 */
package org.calterio.danak.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DiagnosticsQuestionEntity {
    /**
     * Left at 0 by the constructor so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long activityId; // diagnostic activity id
    @NonNull
    public String eventId;
    @NonNull
    public String params;
    @NonNull
    public String correctAnswer;
    @NonNull
    public DiagnosticsQuestionResultEntity result; // correct, wrong, timeout


    public DiagnosticsQuestionEntity(
            long activityId,
            @NonNull String eventId,
            @NonNull String params,
            @NonNull String correctAnswer,
            DiagnosticsQuestionResultEntity result
    )
    {
        this.activityId = activityId;
        this.eventId = eventId;
        this.params = params;
        this.correctAnswer = correctAnswer;
        this.result = result;
    }

    public long getActivityId() {
        return activityId;
    }

    @NonNull
    public String getCorrectAnswer() {
        return correctAnswer;
    }

    @NonNull
    public String getEventId() {
        return eventId;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getParams() {
        return params;
    }

    public DiagnosticsQuestionResultEntity getResult() {
        return result;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setCorrectAnswer(@NonNull String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setEventId(@NonNull String eventId) {
        this.eventId = eventId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParams(@NonNull String params) {
        this.params = params;
    }

    public void setResult(DiagnosticsQuestionResultEntity result) {
        this.result = result;
    }

}
