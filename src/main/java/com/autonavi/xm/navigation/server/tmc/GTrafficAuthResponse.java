/*
 * Holds a traffic-service authorization reply: a result code to compare with the RESULT_
 * constants, its description, the usage counters and the service period as strings. toString
 * prints every instance field, and equals compares them one by one.
 */
package com.autonavi.xm.navigation.server.tmc;

/**
 * 用户的服务信息
 */
public class GTrafficAuthResponse
{
	/**
	 * Codes 0 to 5 are usage states for paid or trial users, 1001 to 1005 report expiry or request
	 * problems, and 2001 is a server-side error. The constants are not declared in numeric order.
	 */
	public static final int RESULT_PAYED_FIRST_USE = 0; // 付费用户首次使用
	public static final int RESULT_PAYED_NOT_FIRST_USE = 1; // 付费用户不是第一次使用
	public static final int RESULT_PAYED_LEFT_ONE_MONTH = 5; // 付费用户还有一个月服务到期
	public static final int RESULT_TRY_LEFT_ONE_MONTH = 4; // 试用用户还有一个月服务到期
	public static final int RESULT_TRY_FOR_FIRST_TIME = 2; // 试用用户首次使用
	public static final int RESULT_TRY_NTO_FOR_FIRST_TIME = 3;// 试用用户不是第一次使用
	public static final int RESULT_TRY_EXPIRED = 1001; // 试用过期，请联系当地导航服务部
	public static final int RESULT_PAYED_EXPIRED = 1002; // 付费服务过期，请联系当地导航服务部
	public static final int RESULT_INVALID_PARAMETERS = 1003; // 无效参数
	public static final int RESULT_MAP_HAS_NOT_BEEN_ACTIVED = 1004; // 地图还没激活
	public static final int RESULT_TMC_NOT_SUPPORT = 1005; // TMC功能没有订购，请联系当地导航服务部
	public static final int RESULT_EXCEPTION = 2001; // 服务器端内部异常错误

	/**
	 * 返回结果
	 */
	public int result;
	/**
	 * 结果描述
	 */
	public String resultDesc;
	/**
	 * 总共使用的次数
	 */
	public int total;
	/**
	 * 本次已经使用的次数
	 */
	public int used;
	/**
	 * 本次还可以使用的次数
	 */
	public int remain;
	/**
	 * 开始时间
	 */
	public String beginDate;
	/**
	 * 结束时间
	 */
	public String endDate;

	public GTrafficAuthResponse()
	{
	}

	public GTrafficAuthResponse(int result, String resultDesc, int total,
			int used, int remain, String beginDate, String endDate)
	{
		this.result = result;
		this.resultDesc = resultDesc;
		this.total = total;
		this.used = used;
		this.remain = remain;
		this.beginDate = beginDate;
		this.endDate = endDate;
	}

	/**
	 * The output starts with TrafficAuthResponse, not the class name, and shows all seven instance
	 * fields.
	 */
	@Override
	public String toString()
	{
		return "TrafficAuthResponse [result=" + result + ", resultDesc="
				+ resultDesc + ", total=" + total + ", used=" + used
				+ ", remain=" + remain + ", beginDate=" + beginDate
				+ ", endDate=" + endDate + "]";
	}

	@Override
	public boolean equals(Object o)
	{
		// A null or foreign-typed argument falls back to Object identity equality. That returns
		// false in both cases, because this is neither null nor the same object as one of another
		// type.
		if(o == null)
		{
			return super.equals(o);
		}
		
		if(! (o instanceof GTrafficAuthResponse))
		{
			return super.equals(o);
		}
		
		GTrafficAuthResponse other = (GTrafficAuthResponse)o;
		
		// Fields are compared in declaration order, and the first mismatch returns false; the
		// strings are compared by calling equals on this object's own fields.
		if (this.result != other.result) 
		{
		    return false;
		}
		
		if (!this.resultDesc.equals(other.resultDesc)) 
		{
		    return false;
		}
		
		if (this.total != other.total) 
		{
		    return false;
		}
		
		if (this.used != other.used) 
		{
		    return false;
		}
		
		if (this.remain != other.remain) 
		{
		    return false;
		}
		if (!this.beginDate.equals(other.beginDate)) 
		{
		    return false;
		}
		if (!this.endDate.equals(other.endDate)) 
		{
		    return false;
		}
		
		return true;
	}
}
