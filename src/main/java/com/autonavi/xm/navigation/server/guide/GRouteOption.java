/*
 * Route option constants, each bound to a native int, with a lookup from that int back to its
 * constant.
 */
package com.autonavi.xm.navigation.server.guide;

public enum GRouteOption
{

    GROUTE_OPTION_RECOMMAND(0),
    GROUTE_OPTION_HIGHWAY(1),
    GROUTE_OPTION_ECONOMY(2),
    GROUTE_OPTION_SHORTEST(3),
    GROUTE_OPTION_WALK(4),
    GROUTE_OPTION_LINEAR(5);
    
    // binary search over the constants, which are ordered by native value
    public static final GRouteOption valueOf(int value)
    {
        // The binary search is correct only while constants stay declared in ascending nativeValue
        // order.
        GRouteOption options[] = values();
        int low = 0;
        int high = options.length - 1;
        do
        {
            if(low > high)
                break;
            // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
            int mid = (low + high) >>> 1;
            // For value 3: low 0, high 5, mid 2 gives cmp -1, so low becomes 3; mid 4 gives cmp 1,
            // so high becomes 3; mid 3 matches GROUTE_OPTION_SHORTEST. Values outside 0..5 end
            // with low > high and return null.
            int cmp = options[mid].nativeValue - value;
            if(cmp < 0)
                low = mid + 1;
            else
            if(cmp > 0)
                high = mid - 1;
            else
                return options[mid];
        } while(true);
        return null;
    }

    private GRouteOption(int nativeValue)
    {
        this.nativeValue = nativeValue;
    }

    public final int nativeValue;
}
