/*
 * Talks to a traffic server in two steps. getLoginUrl builds the login request, and
 * parseLoginString reads the JSON reply and stores its session id as mAuthorityId. getTmcUrl then
 * sends that id as validateid when it asks for traffic data, so the login reply must be parsed
 * first. getTmcUrl also remembers the last requested city to choose between a full and an
 * incremental request, and parseTmcDataString wraps the raw response bytes with a result code.
 */
package com.autonavi.xm.navi.tmc;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.map.AnMap;
import com.autonavi.navigation.api.util.AnApiUtils;
import com.autonavi.xm.navi.base.util.LogUtil;
import com.autonavi.xm.navi.main.activity.NavigationMapActivity;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LeiTengTmc extends TmcBase
{

    public LeiTengTmc(AnMap anmap, NavigationMapActivity navigationmapactivity)
    {
        super(anmap, navigationmapactivity);
        PROVIDER = "provider_placeholder";
        PWD = "pwd_placeholder";
        PM = "pm_placeholder";
    }

    public String getLoginBackInfo(TmcLoginResult tmcloginresult)
    {
        // Returns the server's description only for codes that need showing; success codes 0000
        // and 0001, any other code, and a null result all yield null.
        if(tmcloginresult != null && isNeedToShowMessage(tmcloginresult.mRtnSstatus))
            return tmcloginresult.getmRtnStatusDesc();
        return null;
    }

    protected String getLoginUrl()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(getHost()).append("r/check").append("?").append("provider=provider_placeholder").append("&").append("pwd=pwd_placeholder").append("&").append("pm=pm_placeholder").append("&");
        String deviceId = AnApi.getInstance().getRegisterManager().getDeviceId();
        stringbuilder.append((new StringBuilder()).append("serialNum=").append(deviceId).toString());
        // sim is added only when mSim is set; serialNum is always present.
        if(mSim != null)
            stringbuilder.append("&").append((new StringBuilder()).append("sim=").append(mSim).toString());
        String dataVersion = AnApiUtils.getDataVersion();
        if(dataVersion != null)
        {
            stringbuilder.append("&");
            // Versions longer than two characters become "V" plus their first two characters, so
            // "1234" gives "V12". Shorter ones are sent as they are, without the "V".
            if(dataVersion.length() > 2)
                dataVersion = (new StringBuilder()).append("V").append(dataVersion.substring(0, 2)).toString();
            stringbuilder.append((new StringBuilder()).append("mv=").append(dataVersion).toString());
        }
        return stringbuilder.toString();
    }

    public String getTmcUrl()
    {
        String initialBatchTime = "0";
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(getHost()).append("r/tmc").append("?");
        stringbuilder.append((new StringBuilder()).append("validateid=").append(mAuthorityId).toString()).append("&");
        String batchTime = getCurCityNumString();
        // A first request or a change of city sends former_batchtime 0 and resets mRequestTime.
        // The same city as last time sends the current formatted time instead.
        if(mLastRequestCityNum == null || !batchTime.equals(mLastRequestCityNum))
        {
            // City changed or first request: ask for the full data set
            batchTime = initialBatchTime;
            mRequestTime = 0;
        } else
        {
            batchTime = getCurTimeFormatter();
        }
        // This is updated only after the comparison above, so the next call compares against this
        // city.
        mLastRequestCityNum = getCurCityNumString();
        stringbuilder.append((new StringBuilder()).append("citynum=").append(mLastRequestCityNum).toString());
        stringbuilder.append("&");
        stringbuilder.append((new StringBuilder()).append("former_batchtime=").append(batchTime).toString());
        return stringbuilder.toString();
    }

    /** The traffic server: the system property tmc.host when it is set, else LeiTengHost. */
    protected String getHost()
    {
        return System.getProperty("tmc.host", LeiTengHost);
    }

    protected boolean isLoginStatusOK(String s)
    {
        // Only 0000–0005 count as logged in; null and any other code are failures.
        return s != null && (s.equals("0000") || s.equals("0001") || s.equals("0002") || s.equals("0003") || s.equals("0004") || s.equals("0005"));
    }

    protected boolean isNeedToShowMessage(String s)
    {
        return s != null && (s.equals("0002") || s.equals("0003") || s.equals("0004") || s.equals("0005") || s.equals("0114") || s.equals("0115") || s.equals("0116") || s.equals("0117") || s.equals("0100") || s.equals("0119") || s.equals("0111") || s.equals("0118") || s.equals("0120"));
    }

    protected TmcComuResult parseLoginString(String s)
    {
        TmcComuResult tmccomuresult = new TmcLoginResult();
        JSONObject rm;
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // "rs" and "rm" are both required; a missing key throws JSONException, the same as
            // malformed text.
            tmccomuresult.setmRtnSstatus(jsonobject.getString("rs"));
            rm = jsonobject.getJSONObject("rm");
        }
        catch(JSONException e)
        {
            // Unchecked, so TmcBase's catch around this call reports it as a failed login.
            throw new IllegalArgumentException(e);
        }
        if(rm != null)
        {
            // A missing sessionid yields -1, which clears mAuthorityId, so getTmcUrl then sends
            // validateid=null. Otherwise the id is kept as its decimal string.
            long sessionId = rm.optLong("sessionid", -1L);
            ((TmcLoginResult)tmccomuresult).setmSessionId(sessionId);
            if(sessionId == -1L)
                mAuthorityId = null;
            else
                mAuthorityId = String.valueOf(sessionId);
            ((TmcLoginResult)tmccomuresult).setmSessionId(rm.optLong("sessionid", -1L));
            ((TmcLoginResult)tmccomuresult).setmValidTimeStamp(rm.optLong("valid", 0L));
            ((TmcLoginResult)tmccomuresult).setmRtnStatusDesc(rm.optString("rsdesc", null));
            ((TmcLoginResult)tmccomuresult).setmRemainDays(rm.optInt("remain", 0));
        }
        return tmccomuresult;
    }

    protected TmcComuResult parseTmcDataString(InputStream inputstream)
    {
        TmcComuResult tmccomuresult = new TmcDataResult();
        ((TmcDataResult)tmccomuresult).mDatas = getBytes(inputstream);
        
        // resultCode 1 marks a read that produced no bytes; 0 means data is present.
        if(((TmcDataResult)tmccomuresult).mDatas == null)
        {
        	LogUtil.e("TMC", "no tmc data");
            ((TmcDataResult)tmccomuresult).resultCode = 1;
        } else
        {
            ((TmcDataResult)tmccomuresult).resultCode = 0;
        }
        return tmccomuresult;
    }

    public static final String TEST_LOGIN_PARAMS = "?provider=provider_placeholder&pwd=pwd_placeholder&pm=pm_placeholder&serialNum=SERIAL_PLACEHOLDER";
    protected static final String LeiTengHost = "http://p.tmc-provider.example/";
    protected static final String LOGIN_PATH = "r/check";
    protected static final String TMC_PATH = "r/tmc";
    protected final String PM;
    protected final String PROVIDER;
    protected final String PWD;
}
