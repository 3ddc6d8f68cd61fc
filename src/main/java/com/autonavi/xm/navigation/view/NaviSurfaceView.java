/*
 * A SurfaceView that listens to its own holder, starts a RenderThread when the surface is created
 * and passes redraw requests to it; that thread calls the draw listener with the holder's Surface.
 * Size changes go to an optional separate listener. The thread is only shut down on detach, so
 * surfaceDestroyed just clears the created flag, and requestRender is ignored until the surface
 * exists again.
 */
package com.autonavi.xm.navigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.autonavi.xm.view.OnSizeChangeListener;

public class NaviSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback
{
	/**
	 * Package-private so RenderThread can read the Surface from it on its own thread.
	 */
	SurfaceHolder mHolder = null;
	private boolean mIsCreated = false;
	private RenderThread mRenderThread = null;
	/**
	 * Read by RenderThread before each frame; if null, the thread wakes but draws nothing.
	 */
	OnDrawFrameListener mOnDrawFrameListener;
	private OnSizeChangeListener mOnSizeChangeListener;

	public NaviSurfaceView(Context context)
	{
		this(context, null);
	}

	public NaviSurfaceView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public NaviSurfaceView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mHolder = getHolder();
		// Without this registration surfaceCreated never runs, no thread starts and requestRender
		// always returns early.
		mHolder.addCallback(this);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		if (mRenderThread != null)
		{
			mRenderThread.shutdown();
			mRenderThread = null;
		}

		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if (mOnSizeChangeListener != null)
		{
			mOnSizeChangeListener.onSizeChanged(this, w, h, oldw, oldh);
		}
	}

	/**
	 * Asks the render thread to draw a frame. Does nothing while the surface
	 * does not exist or no render thread has been started.
	 */
	public void requestRender()
	{
		if (!mIsCreated || mRenderThread == null)
		{
			return;
		}
		mRenderThread.render();
	}

	public void setOnDrawFrameListener(OnDrawFrameListener l)
	{
		mOnDrawFrameListener = l;
	}
	
	public void setOnSizeChangeListener(
			OnSizeChangeListener listener)
	{
		mOnSizeChangeListener = listener;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
		requestRender();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// A thread that outlived an earlier surface is reused, since only detaching from the
		// window stops it.
		if (mRenderThread == null || !mRenderThread.isAlive())
		{
			mRenderThread = new RenderThread(this);
			mRenderThread.start();	
		}
			
		// Set after the thread starts, so requestRender calls made before this point are dropped.
		mIsCreated = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// The thread keeps waiting; later render requests are ignored until surfaceCreated sets
		// the flag again.
		mIsCreated = false;

	}

	/**
	 * 绘图回调
	 */
	public interface OnDrawFrameListener {

		/**
		 * 绘图.
		 * 
		 * @param surface
		 *            待绘图的surface
		 */
		void onDrawFrame(Surface surface);

	}

}
