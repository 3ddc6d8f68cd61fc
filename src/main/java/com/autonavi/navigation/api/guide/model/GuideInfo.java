package com.autonavi.navigation.api.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.autonavi.navigation.api.internal.NativeParcel;
import com.autonavi.navigation.api.internal.NativeParcelable;

/**
 * 实时诱导信息<br/>
 * Real-time induction information
 */
public final class GuideInfo implements Parcelable, NativeParcelable {

    /**
     * Both creators read the fields positionally, in exactly the order both writeToParcel methods
     * write them. Adding a field means changing all four places together.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public GuideInfo[] newGuideInfoArray(int size) {
            return new GuideInfo[size];
        }

        public GuideInfo readGuideInfo(Parcel source) {
            // Java evaluates arguments left to right, so these reads run in constructor-parameter
            // order, which matches the order writeToParcel wrote them.
            return new GuideInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
        }

        @Override
        public GuideInfo createFromParcel(Parcel source) {
            return readGuideInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newGuideInfoArray(size);
        }
    };

    public final static NativeParcelable.Creator NATIVE_CREATOR = new NativeParcelable.Creator() {
        public GuideInfo[] newGuideInfoArray(int size) {
            return new GuideInfo[size];
        }

        public GuideInfo readGuideInfo(NativeParcel source) {
            // Arguments evaluate left to right, so the reads follow the writeToParcel(NativeParcel)
            // order. Any stored int other than 1 reads back as false.
            return new GuideInfo(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(), source.readInt() == 1, source.readInt() == 1, source.readInt() == 1);
        }

        @Override
        public GuideInfo createFromParcel(NativeParcel source) {
            return readGuideInfo(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newGuideInfoArray(size);
        }
    };
    /**
     * 当前转向ID<br/>
     * Current turn ID
     */
    public final int turningId;
    /**
     * Distance to the next intersection<br/>
     * 距离下一路口距离<br/>
     */
    public int nextDistance;
    /**
     * Remaining arrival time to next intersection<br/>
     * 到达下一路口剩余到达时间<br/>
     */
    public final int nextArrivalTime;
    /**
     * Total remaining distance to final destination along the route<br/>
     * 沿路线行驶到终点剩余总距离<br/>
     */
    public final int totalRemainDistance;
    /**
     * Total remaining arrival time to final destination along the route<br/>
     * 沿路线行驶到终点剩余总到达时间<br/>
     */
    public final int totalRemainArrivalTime;
    /**
     * The name of current road<br/>
     * 当前诱导道路名称<br/>
     */
    public final String curRoadName;
    /**
     * Next turn road name<br/>
     * 下一诱导道路名称<br/>
     */
    public final String nextRoadName;
    /**
     * Whether there is a zoom view<br/>
     * 是否存在路线图<br/>
     */
    public final boolean hasZoomView;
    /**
     * Whether the road sign data exists<br/>
     * 是否存在道路标牌数据<br/>
     */
    public final boolean hasHighwaySigns;
    /**
     * Whether the guide board data exists<br/>
     * 是否存在导览板数据<br/>
     */
    public final boolean hasGuideboard;


    /**
     * totalDistance and totalArrivalTime fill totalRemainDistance and totalRemainArrivalTime. The
     * parameter order is the parcel order the creators rely on.
     */
    public GuideInfo(int turningId, int nextDistance, int nextArrivalTime, int totalDistance, int totalArrivalTime, String curRoadName, String nextRoadName, boolean hasZoomView, boolean hasHighwaySigns, boolean hasGuideboard) {
        this.turningId = turningId;
        this.nextDistance = nextDistance;
        this.nextArrivalTime = nextArrivalTime;
        this.totalRemainDistance = totalDistance;
        this.totalRemainArrivalTime = totalArrivalTime;
        this.curRoadName = curRoadName;
        this.nextRoadName = nextRoadName;
        this.hasZoomView = hasZoomView;
        this.hasHighwaySigns = hasHighwaySigns;
        this.hasGuideboard = hasGuideboard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GuideInfo [turningId=" + turningId + ", nextDistance="
                + nextDistance + ", nextArrivalTime=" + nextArrivalTime
                + ", totalRemainDistance=" + totalRemainDistance
                + ", totalRemainArrivalTime=" + totalRemainArrivalTime
                + ", curRoadName=" + curRoadName + ", nextRoadName="
                + nextRoadName + ", hasZoomView=" + hasZoomView
                + ", hasHighwaySigns=" + hasHighwaySigns + ", hasGuideboard="
                + hasGuideboard + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match CREATOR's readGuideInfo, which reads by position.
        dest.writeInt(turningId);
        dest.writeInt(nextDistance);
        dest.writeInt(nextArrivalTime);
        dest.writeInt(totalRemainDistance);
        dest.writeInt(totalRemainArrivalTime);
        // Either name may be null; Android Parcel writes a null string and reads it back as null.
        dest.writeString(curRoadName);
        dest.writeString(nextRoadName);
        // Booleans are written as 1 or 0, and the readers treat only 1 as true.
        dest.writeInt(hasZoomView ? 1 : 0);
        dest.writeInt(hasHighwaySigns ? 1 : 0);
        dest.writeInt(hasGuideboard ? 1 : 0);
    }

    @Override
    public void writeToParcel(NativeParcel dest) {
        // The layout and order are the same as the Android parcel, and NATIVE_CREATOR reads them back
        // in this order.
        dest.writeInt(turningId);
        dest.writeInt(nextDistance);
        dest.writeInt(nextArrivalTime);
        dest.writeInt(totalRemainDistance);
        dest.writeInt(totalRemainArrivalTime);
        dest.writeString(curRoadName);
        dest.writeString(nextRoadName);
        dest.writeInt(hasZoomView ? 1 : 0);
        dest.writeInt(hasHighwaySigns ? 1 : 0);
        dest.writeInt(hasGuideboard ? 1 : 0);
    }
}
