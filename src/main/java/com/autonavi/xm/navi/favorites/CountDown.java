/*
 * Drives the countdown on the editor's confirm label. Each tick appends the whole seconds left,
 * and when time runs out it restores the plain label and confirms the edit.
 */
package com.autonavi.xm.navi.favorites;

import android.os.CountDownTimer;
import com.autonavi.xm.navi.R;

class CountDown extends CountDownTimer {

        final FavoriteEditorFragment fragment;

        public CountDown(FavoriteEditorFragment fragment, long millisInFuture,
                        long countDownInterval) {
                super(millisInFuture, countDownInterval);
                this.fragment = fragment;
        }

        @Override
        public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 9500 ms remaining shows as 9.
                fragment.mTextConfirm.setText(fragment
                                .getString(R.string.qx_naviold_confirm)
                                + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
                fragment.mIsCountingDown = false;
                fragment.mTextConfirm.setText(fragment
                                .getString(R.string.qx_naviold_confirm));
                fragment.doConfirmClicked();
        }

}
