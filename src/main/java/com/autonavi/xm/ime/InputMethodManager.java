/*
 * Gives each activity one popup input window, built on the first showSoftInput and shown at the
 * bottom of the focused edit text's window. getInstance resolves a context to its activity and
 * keeps one manager per key in a static map. For an activity, it also registers a Releaser that
 * removes and releases the manager when that activity is destroyed. The listener, adapter and
 * soft-key setters pass straight through to the window and are dropped while it does not exist, so
 * they take effect only after showSoftInput and must be set again after a release.
 */
package com.autonavi.xm.ime;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;

import com.autonavi.xm.ime.widget.EditText;
import com.autonavi.xm.ime.widget.InputMethodWindow;

import java.util.HashMap;

public class InputMethodManager {

    public static interface OnInputModeChangedListener {
        void onInputModeChanged(InputMethodManager.InputMode inputMode);
    }

    public static interface PredictionAdapter {
        public static final int MODE_APPEND = 0;
        public static final int MODE_REPLACE = 1;
        int getMode();
        String[] getPrediction(String text);
    }

    public static enum InputMode {
        HANDWRITING(), FIRST_LETTER(), LATIN(), PINYIN()
    }

    /**
     * One manager per activity: its window is made of that activity's views and shown on its
     * window. Dropped, and its window released, when the activity is destroyed.
     */
    private static final HashMap<Context, InputMethodManager> sInstances = new HashMap<Context, InputMethodManager>();

    private Context mContext;
    private InputMethodWindow mInputMethodWindow;

    /**
     * Package-private: instances are made only by getInstance, which keeps the shared map the
     * single place a manager is registered.
     */
    InputMethodManager(Context context) {
        mContext = context;
    }

    /**
     * The manager of the activity that the context is or wraps. A context with no activity gets
     * one manager for itself, kept for the process; a popup needs an activity to show on.
     */
    public static InputMethodManager getInstance(Context context) {
        Context key = context;
        // Stops at the first Activity, at a context that is not a wrapper, or at a wrapper with no
        // base; a themed wrapper around an activity therefore resolves to the activity and shares
        // its manager.
        while (!(key instanceof Activity) && key instanceof ContextWrapper
                && ((ContextWrapper) key).getBaseContext() != null) {
            key = ((ContextWrapper) key).getBaseContext();
        }
        // With no activity in the chain, the key is the caller's own context, not the innermost
        // base reached by the loop.
        if (!(key instanceof Activity)) {
            key = context;
        }
        // Lookup and insert share one lock, so two threads asking for the same key cannot each
        // create a manager.
        synchronized (sInstances) {
            InputMethodManager manager = sInstances.get(key);
            if (manager == null) {
                manager = new InputMethodManager(key);
                sInstances.put(key, manager);
                // Only activities get a Releaser; managers keyed by other contexts stay in the
                // map.
                if (key instanceof Activity) {
                    ((Activity) key).getApplication().registerActivityLifecycleCallbacks(new Releaser((Activity) key));
                }
            }
            return manager;
        }
    }

    /**
     * Releases and forgets an activity's manager when the activity is destroyed.
     */
    private static class Releaser implements Application.ActivityLifecycleCallbacks {

        private final Activity mActivity;

        Releaser(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Lifecycle callbacks are application-wide, so every Releaser hears every activity's
            // destruction and must ignore the ones that are not its own.
            if (activity != mActivity) {
                return;
            }
            // Unregistering lets the application drop this callback and the activity it
            // references.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            InputMethodManager manager;
            // Removal uses the same lock as getInstance; the window is released outside the lock.
            synchronized (sInstances) {
                manager = sInstances.remove(activity);
            }
            if (manager != null) {
                manager.release();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    /**
     * Get the current input mode, such as pinyin, latin, and handwriting.
     * 
     * @see InputMode
     */
    public InputMode getCurrentInputMode() {
        // Null until showSoftInput has built the window, and again after release.
        if (mInputMethodWindow == null) {
            return null;
        }
        return mInputMethodWindow.getCurrentInputMode();
    }

    public void hideSoftInput() {
        if (mInputMethodWindow == null) {
            return;
        }
        // The edit text is detached before the popup closes; the window object is kept and reused
        // by the next showSoftInput.
        mInputMethodWindow.disconnect();
        mInputMethodWindow.dismiss();
    }

    void release() {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.release();
        // Clearing the field makes a later showSoftInput build a fresh window.
        mInputMethodWindow = null;
    }

    public void setOnInputModeChangedListener(OnInputModeChangedListener listener) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setOnInputModeChangedListener(listener);
    }

    public void setPredictionAdapter(PredictionAdapter adapter) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setPredictionAdapter(adapter);
    }

    public void setSoftKeyEnabled(int keyCode, boolean enabled) {
        if (mInputMethodWindow == null) {
            return;
        }
        mInputMethodWindow.setSoftKeyEnabled(keyCode, enabled);
    }

    public void showSoftInput(EditText editText) {
        // The popup is placed on the edit text's root view, which needs to be in a window;
        // otherwise the request is ignored.
        if (!editText.isAttachedToWindow()) {
            return;
        }
        if (mInputMethodWindow == null) {
            // Built with the manager's key context, the activity when one was found.
            mInputMethodWindow = new InputMethodWindow(mContext);
        }
        mInputMethodWindow.connect(editText);
        mInputMethodWindow.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        // Focus is requested after connecting, once the window is attached to this edit text.
        editText.requestFocus();
    }

}
