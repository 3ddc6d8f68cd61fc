/*
 * Runs a loop that draws once at start and then sleeps until render or shutdown wakes it. A
 * request that arrives during a draw leaves the pending flag set, so the loop draws again without
 * waiting.
 */
package com.autonavi.xm.navigation.view;

class RenderThread extends Thread
{
	private volatile boolean mIsRunning = true;
	private boolean mIsPending;
	final NaviSurfaceView surfaceView;

	public RenderThread(NaviSurfaceView surfaceView)
	{
		super(NaviSurfaceView.class.getSimpleName());
		this.surfaceView = surfaceView;
		mIsPending = false;
	}

	public void render()
	{
		if (!mIsRunning)
		{
			return;
		}

		synchronized (this)
		{
			mIsPending = true;
			this.notify();
		}
	}

	@Override
	public void run()
	{
		while (mIsRunning)
		{
			synchronized (this)
			{
				// Cleared before drawing, so only requests made during the draw keep it true and
				// skip the wait.
				mIsPending = false;
			}

			if (surfaceView.mOnDrawFrameListener != null)
			{
				surfaceView.mOnDrawFrameListener
						.onDrawFrame(surfaceView.mHolder.getSurface());
			}

			synchronized (this)
			{
				if (!mIsPending && mIsRunning)
				{
					try
					{
						this.wait();
					}
					catch (InterruptedException e)
					{
						mIsRunning = false;
					}
				}
			}
		}
	}

	public void shutdown()
	{
		// Set before notify so the woken loop sees it and exits.
		mIsRunning = false;
		synchronized (this)
		{
			notify();
		}
	}

}
