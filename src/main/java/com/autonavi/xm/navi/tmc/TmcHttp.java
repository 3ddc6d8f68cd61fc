/*
 * Sends HTTP GET and POST requests with Apache's DefaultHttpClient, using a 10-second connect and
 * read timeout, and returns the response body as a string, a parsed JSONObject or a raw stream.
 * Query strings come from map2QueryString, and bodies are read whole by convertStreamToString.
 * POST failures come back as an error-JSON string built by getErrJson, while GET failures rethrow
 * the IOException unchecked through sneakyThrow. Every call builds its own client and shuts its
 * connection manager down when done, except getInputstream, which leaves it open so the returned
 * stream stays readable.
 */
package com.autonavi.xm.navi.tmc;

import android.text.TextUtils;

import com.autonavi.xm.navi.base.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class TmcHttp
{
    /**
     * Opening part of an error object, left unclosed; getErrJson appends a tag and the closing
     * brace to finish the message field.
     */
    public static final String JSONERR = "{\"success\":false, \"error\" : \"网络链接错误, 无法发送请求\", \"message\" : ";

    /**
     * Lock that lets only one getInputstream request run at a time across all threads.
     */
    private static final Object mGetInputSync = new Object();
    
    /**
     * Milliseconds, used for both the connection timeout and the socket read timeout.
     */
    public static final int TIME_OUT = 10000;	//超时为10s

    /**
     * Parses the body returned by get; text that is not valid JSON yields null, while a network
     * IOException from get is not caught here and reaches the caller.
     */
    public static JSONObject doGet(String mUrl, Map<String, String> mParam)
    {
        try {
            return new JSONObject(get(mUrl, mParam));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses whatever post returns, including its error string when the request fails; null when
     * that text does not parse as JSON.
     */
    public static JSONObject dopost(final String mUrl, final Map<String, String> mParam)
    {
        if (mParam != null) {
            StringBuffer sb = new StringBuffer();
            Iterator it = mParam.keySet().iterator();
            String key = null;
            while (it.hasNext()) {
                key = (String) it.next();
                sb.append("[").append(key).append(":").append(mParam.get(key)).append("]\n");
            }
        }
        try {
            return new JSONObject(post(mUrl, mParam));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends the query string to the URL, executes the GET and reads the whole body, closing the
     * stream. An IOException is rethrown unchanged though not declared, and the finally block
     * shuts the connection manager down on both paths.
     */
    public static String get(String mUrl, Map<String, String> mParam) {
        DefaultHttpClient httpclient = new DefaultHttpClient();

        String params = "";
        if (mParam != null) {
            params = map2QueryString(mParam);
        }
        LogUtil.i(mUrl + params);
        HttpGet httpget = new HttpGet(mUrl + params);
        httpclient.getParams().setParameter("http.connection.timeout", TIME_OUT);
        httpclient.getParams().setParameter("http.socket.timeout", TIME_OUT);
        HttpResponse response;
        try {
            response = httpclient.execute(httpget);
            InputStream instream = response.getEntity().getContent();

            String mData = convertStreamToString(instream, true);
            LogUtil.i(mData);
            return mData;
        } catch (IOException e) {
            // passed on to the caller unchanged, without a throws clause
            throw sneakyThrow(e);
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Sends the same request as get but returns the open entity stream, so the caller must read
     * and close it. The client is not shut down here, since that would close the connection the
     * stream reads from.
     */
    public static InputStream getInputstream(String mUrl, Map<String, String> mParam)
    {
        synchronized (mGetInputSync) {
            DefaultHttpClient httpclient = new DefaultHttpClient();

            String params = "";
            if (mParam != null) {
                params = map2QueryString(mParam);
            }
            LogUtil.i(mUrl + params);
            HttpGet httpget = new HttpGet(mUrl + params);
            httpclient.getParams().setParameter("http.connection.timeout", TIME_OUT);
            httpclient.getParams().setParameter("http.socket.timeout", TIME_OUT);
            HttpResponse response;
            try {
                /* Execute the HttpUriRequest */
                response = httpclient.execute(httpget);
                InputStream instream = response.getEntity().getContent();
                return instream;
            } catch (IOException e) {
                // passed on to the caller unchanged, without a throws clause
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Sends params as a UTF-8 form body, one name/value pair per map entry. On
     * IllegalStateException or IOException the tagged error JSON is logged and returned instead of
     * thrown, so callers get a string either way.
     */
    public static String post(final String url, final Map<String, String> params) {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        httpclient.getParams().setParameter("http.connection.timeout", TIME_OUT);
        httpclient.getParams().setParameter("http.socket.timeout", TIME_OUT);
        List <NameValuePair> nvps = new ArrayList <NameValuePair>();
        if (params != null) {
            Iterator iter = params.keySet().iterator();
            String key = null;
            while (iter.hasNext()) {
            	key = (String) iter.next();
	            nvps.add(new BasicNameValuePair(key, params.get(key)));
            }
        }
        String errJson;
        try {
            httppost.setEntity(new UrlEncodedFormEntity(nvps, "utf-8"));
            HttpResponse response = httpclient.execute(httppost);
            return convertStreamToString(response.getEntity().getContent(), true);
        } catch (IllegalStateException e) {
            errJson = getErrJson("IllegalStateException-post");
        } catch (IOException e) {
            errJson = getErrJson("IOException-post");
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        LogUtil.i(errJson);
        return errJson;
    }

    /**
     * Posts mMessage as a raw UTF-8 string body. The entity is read once for printing before it is
     * sent; StringEntity keeps its text, so it can still be sent afterward. Failures follow the
     * same error-JSON path as post.
     */
    public static String postMessage(String url, String mMessage) {
        DefaultHttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        httpclient.getParams().setParameter("http.connection.timeout", TIME_OUT);
        httpclient.getParams().setParameter("http.socket.timeout", TIME_OUT);
        String errJson;
        try {
            httppost.setEntity(new StringEntity(mMessage, "utf-8"));
            System.out.println(EntityUtils.toString(httppost.getEntity()));
            HttpResponse response = httpclient.execute(httppost);
            String mData = convertStreamToString(response.getEntity().getContent(), true);
            LogUtil.i(mData);
            return mData;
        } catch (IllegalStateException e) {
            errJson = getErrJson("IllegalStateException-postMessage");
        } catch (IOException e) {
            errJson = getErrJson("IOException-postMessage");
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        LogUtil.i(errJson);
        return errJson;
    }

    /**
     * For example, the tag IOException-post yields JSONERR followed by IOException-post}, which
     * closes the object with the tag as the message value.
     */
    private static String getErrJson(String remess) {
        String resultjson = JSONERR;
        StringBuffer ret = new StringBuffer();
        ret.append(remess).append("}");
        resultjson = resultjson.concat(ret.toString());
        return resultjson;
    }

    /**
     * Builds ?k1=v1&k2=v2 from the map, URL-encoding only the values as UTF-8; entries with an
     * empty key or a null or empty value are dropped.
     */
    public static String map2QueryString(Map<String, String> maps) {
        if (maps == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        Set<Map.Entry<String, String>> sets = maps.entrySet();
        Iterator<Map.Entry<String, String>> it = sets.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (TextUtils.isEmpty(entry.getKey()) || (entry.getValue() == null) || (TextUtils.isEmpty(entry.getValue().toString()))) {
                continue;
            }
            String value;
            String key = entry.getKey();
            try {
                value = URLEncoder.encode(entry.getValue().toString(), "UTF-8");
                sb.append(key).append("=").append(value).append("&");
            } catch (UnsupportedEncodingException e) {
                // ignore
            }
        }
        // Drops the last character: the trailing & or, when no entry was kept, the lone ?, so such
        // a map gives an empty string. For {a:"x y", b:""} the result is ?a=x+y.
        sb.setLength(sb.length()-1);
        return sb.toString();
    }

    /**
     * Reads the stream line by line with the platform default charset and joins the lines with no
     * separator, so line breaks are lost. With backclose set the stream is closed afterward, and a
     * failed close replaces even a successful result with an error JSON.
     */
    public static String convertStreamToString(InputStream instream, boolean backclose) {
        String result;
        BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
        StringBuilder sb = new StringBuilder();
        String line = "";
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            result = sb.toString();
        } catch (IOException e) {
            result = getErrJson("IOException-convertStreamToString");
        } finally {
            if (backclose) {
                try {
                    instream.close();
                } catch (IOException e) {
                    result = getErrJson("IOException-convertStreamToString-close");
                }
            }
        }
        return result;
    }

    /**
     * Casting to the erased type parameter lets a checked exception leave a method without a
     * throws clause; the RuntimeException return type only lets callers write throw so the
     * compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
