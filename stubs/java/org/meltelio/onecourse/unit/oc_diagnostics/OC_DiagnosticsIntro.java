// Stand-in for a unit of the learning engine (org.meltelio), not in this tree: the app names it only
// as the target "OC_DiagnosticsIntro".
package org.meltelio.onecourse.unit.oc_diagnostics;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBUtils;
import org.meltelio.widget.OBControl;

/**
 * Asks OC_DiagnosticsManager's questions one by one: each answer option is a control in a row
 * across the middle of the screen (its "answer" attribute); a tap answers. After the last one the
 * section ends with its data (totalQuestionsCount, wrongAnswersCount, questions, remedialUnits).
 */
public class OC_DiagnosticsIntro extends OC_SectionController
{
    private final List<OC_DiagnosticsQuestion> questions = new ArrayList<>();
    private final List<OBControl> options = new ArrayList<>();
    private int index;

    @Override
    public void prepare()
    {
        super.prepare();
        OC_DiagnosticsManager m = OC_DiagnosticsManager.sharedManager();
        if (m != null)
            questions.addAll(m.questions());
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::askNext);
    }

    private void askNext()
    {
        for (OBControl c : options)
            detachControl(c);
        options.clear();
        if (index >= questions.size())
        {
            finish();
            return;
        }
        OC_DiagnosticsQuestion q = questions.get(index);
        List<String> answers = new ArrayList<>(q.getCorrectAnswers());
        answers.addAll(q.getDistractors());
        Collections.shuffle(answers);
        Rect b = bounds();
        float w = b.width() / (float) answers.size();
        for (int i = 0; i < answers.size(); i++)
        {
            OBControl c = new OBControl();
            c.setFrame(b.left + i * w + w * 0.1f, b.top + b.height() * 0.4f, b.left + (i + 1) * w - w * 0.1f, b.top + b.height() * 0.6f);
            c.attributes().put("answer", answers.get(i));
            options.add(c);
            attachControl(c);
        }
        setStatus(1);
    }

    public List<OBControl> options()
    {
        return new ArrayList<>(options);
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() != 1)
            return;
        OBControl c = finger(0, 0, options, pt);
        if (c == null)
            return;
        setStatus(19);
        questions.get(index).answer((String) c.attributes().get("answer"));
        index++;
        OBUtils.runOnOtherThread(this::askNext);
    }

    private void finish()
    {
        int wrong = 0;
        for (OC_DiagnosticsQuestion q : questions)
            if (!OC_DiagnosticsQuestion.CORRECT.equals(q.getResult()))
                wrong++;
        Bundle data = new Bundle();
        data.putInt("totalQuestionsCount", questions.size());
        data.putInt("wrongAnswersCount", wrong);
        data.putParcelableArrayList("questions", new ArrayList<>(questions));
        OC_DiagnosticsManager m = OC_DiagnosticsManager.sharedManager();
        data.putStringArrayList("remedialUnits", m != null ? m.remedialUnits(questions) : new ArrayList<>());
        OBMainViewController.getInstance().sectionFinWithData(this, data);
    }
}
