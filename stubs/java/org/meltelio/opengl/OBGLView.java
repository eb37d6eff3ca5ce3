// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.meltelio.controller.OBMainViewController;

/**
 * The engine's view. It starts no GL thread (nothing is rendered); it passes its touches to the
 * controller that owns it.
 */
public class OBGLView extends GLSurfaceView
{
    private Renderer renderer;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    public OBMainViewController controller;

    public OBGLView(Context ctx)
    {
        super(ctx);
    }

    @Override
    public void setRenderer(Renderer r)
    {
        // Only stored: GLSurfaceView.setRenderer starts the GL thread that calls the renderer, so
        // here no renderer callback ever runs.
        renderer = r;
    }

    @Override
    public void setRenderMode(int m)
    {
        renderMode = m;
    }

    @Override
    public int getRenderMode()
    {
        return renderMode;
    }

    @Override
    public void requestRender()
    {
    }

    @Override
    public void onPause()
    {
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
    {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder)
    {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing)
    {
        // Finishes at once, where GLSurfaceView first waits for a frame to be drawn.
        finishDrawing.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        if (controller == null)
            return false;
        switch (e.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                controller.touchDown(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                controller.touchMoved(e.getX(), e.getY());
                break;
            case MotionEvent.ACTION_UP:
                controller.touchUp(e.getX(), e.getY());
                break;
        }
        return true;
    }
}
