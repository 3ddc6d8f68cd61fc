package com.autonavi.navigation.api.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.guide.impl.SimulationGuideDelegate;
import com.autonavi.navigation.api.route.model.Route;

/**
 * 模拟导航播放器
 * <p/>
 * 该类用于播放模拟导航，播放信息由 {@link GuideManager.OnGuideListener OnGuideListener} 获取。
 *
 */

public final class SimulationGuidePlayer {
    /**
     * The package-private constructor means players come only from this package, in practice
     * GuideManager.getSimulationGuidePlayer.
     */
    private final SimulationGuideDelegate engine;

    /* package */SimulationGuidePlayer(SimulationGuideDelegate engine) {
        this.engine = engine;
    }

    /**
     * 启动模拟导航。
     *
     * @param route {@link Route} 路线对象
     *
     * @return 模拟导航启动成功为 {@code true}，反之为 {@code false}
     *
     * @see #pause()
     * @see #stop()
     * @see GuideManager#startGuide(Route)
     */
    public boolean start(Route route) {
        return engine.start(route);
    }

    /**
     * 停止模拟导航。
     * <p/>
     * 调用本方法停止模拟导航。
     *
     * @return 模拟导航停止成功为 {@code true}，反之为 {@code false}
     *
     * @see #pause()
     * @see #start(Route)
     */
    public boolean stop() {
        return engine.stop();
    }

    /**
     * 暂停模拟导航。
     *
     * @return 模拟导航暂停成功为 {@code true}，反之为 {@code false}
     *
     * @see #stop()
     * @see #start(Route)
     */
    public boolean pause() {
        return engine.pause();
    }

    /**
     * 设置模拟导航播放速度。
     *
     * @param level 模拟导航播放速度 {@link PlaybackRate}
     *
     * @see #getPlaybackRate()
     */
    public void setPlaybackRate(PlaybackRate level) {
        engine.setPlaybackRate(level);
    }

    /**
     * 获取模拟导航播放级别。
     * <p>
     *
     * @return 模拟导航播放级别
     *
     * @see PlaybackRate
     * @see #setPlaybackRate(PlaybackRate)
     */
    public PlaybackRate getPlaybackRate() {
        return engine.getPlaybackRate();
    }

    /**
     * 判断是否正在播报模拟导航。
     *
     * @return 是则为 {@code true}，反之为 {@code false}
     *
     * @see #start(Route)
     * @see #stop()
     * @see #pause()
     */
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    /**
     * 设置模拟导航监听器。
     * <p/>
     * 该接口主要用以监听在模拟导航时每个时刻导航信息更新。
     *
     * @param l 监听器
     *
     * @see #start(Route)
     * @see #stop()
     */
    public void setOnGuideListener(GuideManager.OnGuideListener l) {
        engine.setOnGuideListener(l);
    }

    /**
     * 模拟播报速度
     */
    public enum PlaybackRate implements Parcelable {
        /** 低速播报, 值为 80 */
        LOW(80),
        /** 正常速度播报, 值为 120 */
        NORMAL(120),
        /** 高速播报, 值为 250 */
        HIGH(250),
        /** 极速播报, 值为 500 */
        JUMP(500);

        /**
         * The rate value, not the ordinal, is what valueOf(int) looks up; the parcel carries the
         * ordinal instead.
         */
        public final int value;

        private PlaybackRate(int value) {
            this.value = value;
        }

        /**
         * Cached because values() copies the array on every call. Binary search needs constants
         * declared in ascending value order (80, 120, 250, 500), and any new constant must keep
         * that order.
         */
        private static final PlaybackRate[] VALUES = values();

        /**
         * Never returns null: an unmatched value falls back to NORMAL. For example, valueOf(250)
         * gives HIGH, while valueOf(100) checks 120 and then 80 and returns NORMAL.
         */
        public static final PlaybackRate valueOf(int value) {
            // 按 value 二分查找，VALUES 按 value 升序排列
            for (int low = 0, high = VALUES.length - 1, i; low <= high;) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows int.
                i = (low + high) >>> 1;
                if (VALUES[i].value == value) {
                    return VALUES[i];
                } else if (VALUES[i].value < value) {
                    low = i + 1;
                } else {
                    high = i - 1;
                }
            }

            // no such PlaybackRate
            return NORMAL;
        }

        public static final Parcelable.Creator<PlaybackRate> CREATOR = new Creator<PlaybackRate>() {
            @Override
            public PlaybackRate createFromParcel(Parcel source) {
                // Indexes by ordinal, as written by writeToParcel. An unknown ordinal throws
                // ArrayIndexOutOfBoundsException instead of falling back to NORMAL.
                return VALUES[source.readInt()];
            }

            @Override
            public PlaybackRate[] newArray(int size) {
                return new PlaybackRate[size];
            }
        };

        /**
         * 判断是否存在下一个播报速度
         *
         * @return 是则为 {@code true}，反之为 {@code false}
         *
         * @see #next()
         * @see #hasPrevious()
         * @see #previous()
         */
        public boolean hasNext() {
            // Assumes JUMP is the last constant; a constant added after it would be unreachable
            // through next().
            return ordinal() < JUMP.ordinal();
        }

        /**
         * 判断是否存在上一个播报速度
         *
         * @return 是则为 {@code true}，反之为 {@code false}
         *
         * @see #next()
         * @see #hasNext()
         * @see #previous()
         */
        public boolean hasPrevious() {
            // Assumes LOW is the first constant.
            return ordinal() > LOW.ordinal();
        }

        /**
         * 获取下一个播报速度
         *
         * @return 如果有下一个播报速度，则返回该播报速度，否则返回自身，所以该方法不会返回 {@code null}
         *
         * @see #hasNext()
         * @see #hasPrevious()
         * @see #previous()
         */
        public PlaybackRate next() {
            // For example, NORMAL.next() is HIGH and JUMP.next() is JUMP.
            return hasNext() ? values()[ordinal() + 1] : this;
        }

        /**
         * 获取上一个播报速度
         *
         * @return 如果有上一个播报速度，则返回该播报速度，否则返回自身，所以该方法不会返回 {@code null}
         *
         * @see #hasPrevious()
         * @see #hasNext()
         * @see #next()
         */
        public PlaybackRate previous() {
            // For example, HIGH.previous() is NORMAL and LOW.previous() is LOW.
            return hasPrevious() ? values()[ordinal() - 1] : this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

    }
}
