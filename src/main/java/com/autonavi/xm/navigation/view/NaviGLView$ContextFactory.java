/*
 * Creates and destroys the EGL context for the navigation GL view, requesting the client API
 * version stored on the owning view.
 */
package com.autonavi.xm.navigation.view;

import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

@SuppressLint("NewApi")
class NaviGLView$ContextFactory implements
		GLSurfaceView.EGLContextFactory {
	final NaviGLView naviGLView;
	private int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

	NaviGLView$ContextFactory(NaviGLView view) {
		super();
		this.naviGLView = view;
	}

	public EGLContext createContext(EGL10 egl, EGLDisplay display,
			EGLConfig config) {
		// Drains errors left by earlier EGL calls, so the check after creation logs only failures
		// from eglCreateContext.
		NaviGLView.checkEglError("Before eglCreateContext", egl);
		int[] attrib_list = { EGL_CONTEXT_CLIENT_VERSION, naviGLView.mOpenglEsVersion,
				EGL10.EGL_NONE };

		// No share context is given, so this context shares no objects with any other context.
		EGLContext context = egl.eglCreateContext(display, config,
				EGL10.EGL_NO_CONTEXT, attrib_list);
		NaviGLView.checkEglError("After eglCreateContext", egl);
		return context;
	}

	public void destroyContext(EGL10 egl, EGLDisplay display,
			EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}
