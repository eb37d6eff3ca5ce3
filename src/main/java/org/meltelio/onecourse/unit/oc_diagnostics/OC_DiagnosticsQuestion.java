/*
 * Holds one diagnostics question (an event id, distractor ids, correct-answer ids, extra string
 * details and a result) and lets Android pass it between components as a Parcel. The public
 * constructor copies the given collections, and answer() sets the result. writeToParcel and the
 * Parcel constructor handle the fields in the same fixed order, with the result last, so a
 * question keeps its result across the trip.
 */
package org.meltelio.onecourse.unit.oc_diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One diagnostics question: its answer options are the correct answers and the distractors.
 * The result is "CORRECT", "WRONG" or "TIMEOUT" once asked, null before.
 */
public class OC_DiagnosticsQuestion implements Parcelable
{
    public static final String CORRECT = "CORRECT";
    public static final String WRONG = "WRONG";
    public static final String TIMEOUT = "TIMEOUT";

    private final String eventUUID;
    private final List<String> distractors;
    private final List<String> correctAnswers;
    private final Map<String, String> additionalInformation;
    /**
     * The only field that changes after construction: null until answer() is called, then one of
     * the three constants above.
     */
    private String result;

    public OC_DiagnosticsQuestion(String eventUUID, List<String> distractors, List<String> correctAnswers, Map<String, String> additionalInformation)
    {
        this.eventUUID = eventUUID;
        // Copies are taken, so later changes to the caller's lists or map, such as the subList
        // views OC_DiagnosticsManager passes in, do not reach this question.
        this.distractors = new ArrayList<>(distractors);
        this.correctAnswers = new ArrayList<>(correctAnswers);
        this.additionalInformation = new HashMap<>(additionalInformation);
    }

    protected OC_DiagnosticsQuestion(Parcel in)
    {
        eventUUID = in.readString();
        distractors = in.createStringArrayList();
        correctAnswers = in.createStringArrayList();
        additionalInformation = new HashMap<>();
        // The map is written as a count followed by key and value pairs, and this loop reads
        // exactly that many pairs. Every read in this constructor must stay in the order
        // writeToParcel writes.
        int n = in.readInt();
        for (int i = 0; i < n; i++)
            additionalInformation.put(in.readString(), in.readString());
        // Read last because it is written last; a null result written with writeString comes back
        // as null.
        result = in.readString();
    }

    public static final Creator<OC_DiagnosticsQuestion> CREATOR = new Creator<OC_DiagnosticsQuestion>()
    {
        @Override
        public OC_DiagnosticsQuestion createFromParcel(Parcel in)
        {
            return new OC_DiagnosticsQuestion(in);
        }

        @Override
        public OC_DiagnosticsQuestion[] newArray(int size)
        {
            return new OC_DiagnosticsQuestion[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(eventUUID);
        dest.writeStringList(distractors);
        dest.writeStringList(correctAnswers);
        dest.writeInt(additionalInformation.size());
        for (Map.Entry<String, String> e : additionalInformation.entrySet())
        {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
        dest.writeString(result);
    }

    public String getEventUUID()
    {
        return eventUUID;
    }

    public List<String> getDistractors()
    {
        return distractors;
    }

    public List<String> getCorrectAnswers()
    {
        return correctAnswers;
    }

    public Map<String, String> getAdditionalInformation()
    {
        return additionalInformation;
    }

    public String getResult()
    {
        return result;
    }

    /**
     * Records the answer given: CORRECT if it is one of the correct answers, else WRONG; a null
     * answer (none given in time) is TIMEOUT.
     */
    public void answer(String given)
    {
        // For example, with correct answers [u3], answer("u3") gives CORRECT, answer("u5") gives
        // WRONG and answer(null) gives TIMEOUT; a later call overwrites the earlier result.
        result = given == null ? TIMEOUT : (correctAnswers.contains(given) ? CORRECT : WRONG);
    }
}
