/*
 * GLSurfaceView subclass whose setup installs a context factory and config chooser that both read
 * mOpenglEsVersion. As GLSurfaceView requires, setup must run before setRenderer.
 */
package com.autonavi.xm.navigation.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;

import java.io.File;

import javax.microedition.khronos.egl.EGL10;

public class NaviGLView extends GLSurfaceView {
	
	private static final String TAG = "NaviGLView";
	int mOpenglEsVersion = 1;

	/**
	 * Read once at class load; a marker file on external storage turns off the multisampling
	 * request.
	 */
	static final boolean ANTI_ALIAS_DISABLED = ( new File("/sdcard/autonavidata/unantialias")).exists();
	
	public NaviGLView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NaviGLView(Context context){
		this(context, null);
	}
	
    static void checkEglError(String prompt, EGL10 egl) {
        int error;
        // Loops until success, logging every pending EGL error in hex.
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", prompt, error));
        }
    }
    
    /**
     * 
     * @param openglesVersion 1 or 2
     */
    @TargetApi(5)
	public void setup(int openglesVersion){	
        mOpenglEsVersion = openglesVersion;
        
        setEGLContextFactory(new NaviGLView$ContextFactory(this));
        setEGLConfigChooser(new NaviGLView$ConfigChooser(this, 5, 6, 5, 0, 16, 0));
    }
    
 
}
