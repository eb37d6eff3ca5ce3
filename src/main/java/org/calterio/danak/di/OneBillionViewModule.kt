/*
 * Builds the per-fragment graphics objects: one OBRenderer is shared by the OBGLView it draws on
 * and by OBMainViewController, which also gets that view, a RenderScript context, the camera
 * service and a shared ReentrantLock. A FilamentModelRenderer is bound as ModelRenderer over its
 * own SurfaceView. Fragment scope gives every injection within one fragment the same instances,
 * and a new fragment gets new ones.
 */
package org.calterio.danak.di

import android.content.Context
import android.hardware.camera2.CameraManager
import android.opengl.GLSurfaceView
import android.renderscript.RenderScript
import android.view.SurfaceView

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.FragmentScoped

import java.util.concurrent.locks.ReentrantLock

import org.meltelio.FilamentModelRenderer
import org.meltelio.ModelRenderer
import org.meltelio.controller.OBMainViewController
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager
import org.meltelio.opengl.OBGLView
import org.meltelio.opengl.OBRenderer

@Module
@InstallIn(FragmentComponent::class)
object OneBillionViewModule {

    @Provides
    @FragmentScoped
    fun provideOBRenderer(): OBRenderer {
        return OBRenderer()
    }

    @Provides
    @FragmentScoped
    fun provideOBGLView(@ActivityContext context: Context, renderer: OBRenderer): OBGLView {
        return OBGLView(context).apply {
            // Keeps the EGL context across pause where the device allows, so GL resources need not
            // be rebuilt on resume.
            preserveEGLContextOnPause = true
            // Order matters to GLSurfaceView: the client version must be set before setRenderer
            // and the render mode after it; frames are then drawn only when requested or when the
            // surface changes.
            setEGLContextClientVersion(2)
            setRenderer(renderer)
            renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        }
    }

    @Provides
    @FragmentScoped
    fun provideReentrantLock(): ReentrantLock {
        return ReentrantLock()
    }

    @Provides
    @FragmentScoped
    fun provideOCDiagnosticsManager(): OC_DiagnosticsManager {
        return OC_DiagnosticsManager()
    }

    @Provides
    @FragmentScoped
    fun provideOBMainViewController(
        @ActivityContext context: Context,
        glSurfaceView: OBGLView,
        renderer: OBRenderer,
        suspendLock: ReentrantLock,
    ): OBMainViewController {
        return OBMainViewController(
            glSurfaceView,
            renderer,
            RenderScript.create(context),
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager,
            suspendLock
        )
    }

    @Provides
    @FragmentScoped
    fun provideModelSurfaceView(@ActivityContext context: Context): SurfaceView {
        return SurfaceView(context)
    }

    @Provides
    @FragmentScoped
    fun provideModelRenderer(surfaceView: SurfaceView): ModelRenderer {
        return FilamentModelRenderer(surfaceView)
    }
}
