/*
 * Picks the EGL framebuffer configuration for the navigation GL view. chooseConfig builds an
 * attribute list from the owning view's OpenGL ES version and the class-wide anti-alias switch,
 * then asks EGL how many configs match. If none do, it retries without multisampling. It then
 * fetches the matches and returns the first whose colour sizes equal the constructor's and whose
 * depth and stencil reach its minimums.
 */
package com.autonavi.xm.navigation.view;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class NaviGLView$ConfigChooser implements GLSurfaceView.EGLConfigChooser {
	final NaviGLView naviGLView;
	private int EGL_OPENGL_ES2_BIT = 4;
    private static final int EGL_RENDERABLE_TYPE = 0x3040;
    private static final int EGL_SAMPLE_BUFFERS = 0x3032;
    
    
    public NaviGLView$ConfigChooser(NaviGLView view, int r, int g, int b, int a, int depth, int stencil) {
        this.naviGLView = view;
        mRedSize = r;
        mGreenSize = g;
        mBlueSize = b;
        mAlphaSize = a;
        mDepthSize = depth;
        mStencilSize = stencil;
    }

	/**
	 * Builds an EGL_NONE-terminated key/value list asking for at least 4 bits each of red, green
	 * and blue, with sample buffers 1 when antialias is true and 0 otherwise. Only version 2 adds
	 * the ES2 renderable type, so any other version gets the shorter list.
	 */
	private int[] getConfigAttribs(int openglesVersion, boolean antialias){
		boolean EGL_SAMPLE_BUFFERS_value = false; 
		
        if( openglesVersion == 2 ){
        	if(antialias)
            	EGL_SAMPLE_BUFFERS_value = true;
            
        	int[] mConfigSpec2 = {
            		EGL10.EGL_RED_SIZE, 4,
                    EGL10.EGL_GREEN_SIZE, 4,
                    EGL10.EGL_BLUE_SIZE, 4,
                    EGL_RENDERABLE_TYPE,EGL_OPENGL_ES2_BIT,
                    EGL_SAMPLE_BUFFERS, EGL_SAMPLE_BUFFERS_value? 1 : 0,
                    EGL10.EGL_NONE };
            return mConfigSpec2;
        }
        else{
        	if(antialias)
        		EGL_SAMPLE_BUFFERS_value = true;

        	int[] mConfigSpec1 = {
            		EGL10.EGL_RED_SIZE, 4,
                    EGL10.EGL_GREEN_SIZE, 4,
                    EGL10.EGL_BLUE_SIZE, 4,
                    EGL_SAMPLE_BUFFERS, EGL_SAMPLE_BUFFERS_value ? 1 : 0,
                    EGL10.EGL_NONE };
            return mConfigSpec1;
        }
	}

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

        // Get the number of minimally matching EGL configurations
        int[] num_config = new int[1];
        int[] configSpec = getConfigAttribs(naviGLView.mOpenglEsVersion, !NaviGLView.ANTI_ALIAS_DISABLED );

        // A null array with size 0 only counts the matches into num_config[0].
        egl.eglChooseConfig(display, configSpec, null, 0,num_config);

        int numConfigs = num_config[0];

        // Retry without multisampling
        if (numConfigs <= 0 && !NaviGLView.ANTI_ALIAS_DISABLED) {
            configSpec = getConfigAttribs(naviGLView.mOpenglEsVersion, false);
            egl.eglChooseConfig(display, configSpec, null, 0,num_config);
	        numConfigs = num_config[0];
        }
        
        // Throws rather than returning null when even the relaxed list matches nothing.
        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        // Allocate then read the array of minimally matching EGLConfigs

        EGLConfig[] configs = new EGLConfig[numConfigs];
        // Fills the array sized from the count, using the same spec that produced that count.
        egl.eglChooseConfig(display, configSpec, configs, numConfigs, num_config);
        
        return chooseConfig(egl, display, configs);
    }
 
    /**
     * Scans in EGL's order and returns the first config whose depth and stencil are at least the
     * requested sizes and whose red, green, blue and alpha are exactly equal. With setup's
     * arguments that means 5-6-5 colour, no alpha and depth of 16 or more. Returns null when
     * nothing qualifies.
     */
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for (EGLConfig config : configs) {
            int d = findConfigAttrib(egl, display, config,EGL10.EGL_DEPTH_SIZE, 0);
            int s = findConfigAttrib(egl, display, config,EGL10.EGL_STENCIL_SIZE, 0);
            if ((d >= mDepthSize) && (s >= mStencilSize)) {
                int r = findConfigAttrib(egl, display, config,EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config,EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config,EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config,EGL10.EGL_ALPHA_SIZE, 0);
                if ((r == mRedSize) && (g == mGreenSize)
                        && (b == mBlueSize) && (a == mAlphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }
 
    /**
     * Reads one attribute into the shared one-slot buffer and returns it, or the default when the
     * query fails, so a failed depth query counts as 0.
     */
    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
 
        if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
            return mValue[0];
        }
        return defaultValue;
    }
 
    /**
     * Scratch output slot reused by every attribute query on this instance.
     */
    private final int[] mValue = new int[1];
 
    // Subclasses can adjust these values:
    protected int mRedSize;
    protected int mGreenSize;
    protected int mBlueSize;
    protected int mAlphaSize;
    protected int mDepthSize;
    protected int mStencilSize;
}
