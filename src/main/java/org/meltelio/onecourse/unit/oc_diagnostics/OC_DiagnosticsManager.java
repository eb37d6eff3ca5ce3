package org.meltelio.onecourse.unit.oc_diagnostics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the diagnostics questions from the units the child has passed: one question per unit,
 * whose correct answer is that unit's id and whose distractors are up to two ids of other passed
 * units. A wrong answer names the unit as remedial.
 */
public class OC_DiagnosticsManager
{
    private static final int DISTRACTORS = 2;

    private static OC_DiagnosticsManager instance;

    private final List<Map<String, String>> passedUnits = new ArrayList<>();

    public static void setInstance(OC_DiagnosticsManager m)
    {
        instance = m;
    }

    public static OC_DiagnosticsManager sharedManager()
    {
        return instance;
    }

    /**
     * Each map holds a unit's id, target, config and params.
     */
    public void setPassedUnits(List<Map<String, String>> units)
    {
        passedUnits.clear();
        passedUnits.addAll(units);
    }

    public List<OC_DiagnosticsQuestion> questions()
    {
        List<OC_DiagnosticsQuestion> questions = new ArrayList<>();
        for (Map<String, String> unit : passedUnits)
        {
            String id = unit.get("id");
            List<String> others = new ArrayList<>();
            for (Map<String, String> u : passedUnits)
                if (u.get("id") != null && !u.get("id").equals(id) && !others.contains(u.get("id")))
                    others.add(u.get("id"));
            Collections.shuffle(others);
            Map<String, String> info = new HashMap<>(unit);
            info.remove("id");
            questions.add(new OC_DiagnosticsQuestion(UUID.randomUUID().toString(),
                    others.subList(0, Math.min(DISTRACTORS, others.size())),
                    Collections.singletonList(id), info));
        }
        return questions;
    }

    /**
     * The ids of the units whose question was not answered correctly.
     */
    public ArrayList<String> remedialUnits(List<OC_DiagnosticsQuestion> asked)
    {
        ArrayList<String> l = new ArrayList<>();
        for (OC_DiagnosticsQuestion q : asked)
            if (q.getResult() != null && !OC_DiagnosticsQuestion.CORRECT.equals(q.getResult()))
                l.addAll(q.getCorrectAnswers());
        return l;
    }

    public void onDestroy()
    {
        passedUnits.clear();
        if (instance == this)
            instance = null;
    }
}
