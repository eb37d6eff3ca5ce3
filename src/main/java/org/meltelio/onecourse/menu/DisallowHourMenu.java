package org.meltelio.onecourse.menu;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBSystemsManager;
import org.meltelio.utils.OBUtils;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBPresenter;

/**
 * Night screen shown outside the study hours: the screen goes dark and the presenter says it is
 * getting late. Only the hidden box of its SecretDialog (bottom-left corner) reacts to touches.
 */
public class DisallowHourMenu extends OC_Menu implements IDisallowHourMenu
{
    public static String ClassName = "DisallowHourMenu";
    private OBPresenter presenter;
    private OBControl screenOverlay;
    /**
     * Built in prepare, once the bounds it takes its box from are known.
     */
    private SecretDialog secretDialog;

    @Override
    public String sectionName()
    {
        return "menu_lock";
    }

    @Override
    public String sectionAudioName()
    {
        return "szlock";
    }

    @Override
    public void open(int status, String subPath)
    {
        super.open(status, subPath);
        ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
        OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, subPath, true);
    }

    @Override
    public void prepare()
    {
        // Taps are ignored until the presenter has spoken; the secret box is checked regardless.
        setStatus(19);
        super.prepare();
        loadFingers();
        if (!objectDict.containsKey("presenter"))
            loadEvent("master");
        loadEvent("night");
        // A dark overlay under the presenter and the night objects.
        screenOverlay = new OBControl();
        screenOverlay.setFrame(new RectF(bounds()));
        screenOverlay.setBackgroundColor(Color.rgb(10, 10, 40));
        screenOverlay.setZPosition(1f);
        attachControl(screenOverlay);
        screenOverlay.show();

        presenter = OBPresenter.characterWithGroup((OBGroup) objectDict.get("presenter"));
        presenter.control.setZPosition(200);
        presenter.control.setProperty("start_loc", OBMisc.copyPoint(presenter.control.position()));
        presenter.faceFront();
        // end_loc lies just past the right edge; the presenter walks in from there.
        presenter.control.setLeft(boundsf().right);
        presenter.control.setProperty("end_loc", OBMisc.copyPoint(presenter.control.position()));
        presenter.control.hide();

        secretDialog = new SecretDialog(this);
    }

    @Override
    public SecretDialog getSecretDialog()
    {
        return secretDialog;
    }

    private void walkPresenterIn(PointF pf)
    {
        if (presenter.control.hidden)
        {
            presenter.control.setPosition((PointF) presenter.control.propertyValue("end_loc"));
            presenter.control.show();
        }
        presenter.walk(pf);
        presenter.faceFront();
    }

    private void walkPresenterOut()
    {
        presenter.walk((PointF) presenter.control.propertyValue("end_loc"));
        presenter.control.hide();
    }

    @Override
    public void sayItsGettingLate()
    {
        OBUtils.runOnOtherThread(() -> {
            walkPresenterIn((PointF) presenter.control.propertyValue("start_loc"));
            waitForSecs(0.3f);
            if (!_aborting)
                presenter.speak(getAudioForScene("night", "DEMO"), DisallowHourMenu.this);
            waitForSecs(0.3f);
            if (!_aborting)
                presenter.speak(getAudioForScene("night", "DEMO2"), DisallowHourMenu.this);
            if (!_aborting)
                walkPresenterOut();
            setStatus(1);
            try
            {
                if (!_aborting)
                    OBSystemsManager.sharedManager.screenLock();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        // Nothing on the night screen answers a touch; only the secret box leads out of it.
        if (secretDialog != null)
            secretDialog.checkSecretTouchBox(pt);
    }
}
