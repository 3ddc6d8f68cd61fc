package com.autonavi.xm.http;

import android.net.Proxy;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**Example
 * 
 * <p>
 *<tt>
 *public class NetHttpUtil {
	private HttpUtil		mHttpUtil;
	
	private static final int REQUESTCODE_GET	= 1;
	private static final int REQUESTCODE_POST	= 2;
	
	NetHttpUtil(HttpUtil.HttpResponseCallback callback) {
		mHttpUtil = new HttpUtil();
		mHttpUtil.addHttpResponseCallback(callback);
		mHttpUtil.setCallbackType(CallbackType.MainThreadCalled);
	}
	
	public void getString() {
		mHttpUtil.doGet("http://localhost/index.html#xm", REQUESTCODE_GET);
	}
	
	public void postString(String data) {
		mHttpUtil.doPost("http://localhost/index.html", data, REQUESTCODE_POST);
	}
	
	
	public void cancelR(int requestCode) {
		mHttpUtil.cancelRequest(requestCode);
	}
}
 *</tt>
 * </p>
 * 
 * @see HttpUtil.HttpResponseCallback
 * @see HttpUtil.HttpResponseCallback2
 */
public class HttpUtil {
	/**
	 * Error Code
	 */
	public final static int ERROR_PROTOCOL_ERROR		= -1;
	public final static int ERROR_NETWORK_ABNORMAL		= -2;
	public final static int ERROR_STREAM_ERROR			= -3;
	public final static int ERROR_PARSE_ERROR			= -4;
	public final static int ERROR_GET_CONTENT			= -5;
	public final static int ERROR_POST_ENCODING			= -6;
	public final static int ERROR_CONNECTION_TIMEOUT	= -7;
	public final static int ERROR_SOCKET_TIMEOUT		= -8;
	public final static int ERROR_GET_REQUEST_DATA		= -10;
	
	/**
	 * response data type
	 */
	public final static int PARAM_STRING = 1;
	public final static int PARAM_STREAM = 2;
	
	/**
	 * Thread in which the callbacks are invoked:
	 * {@code CallbackType.MainThreadCalled} or {@code CallbackType.SubThreadCalled} (default)
	 */
	public enum CallbackType {
		MainThreadCalled,
		SubThreadCalled
	}
	
	public interface HttpResponseCallback {
		void onSuccess(int requestCode, String result);

		/**
		 * Used when the response type is PARAM_STREAM.
		 */
		void onSuccess(int requestCode, InputStream result);

		/**
		 * errorCode is either one of the negative ERROR_ constants or, for a non-200 reply, the
		 * HTTP status code.
		 */
		void onFailure(int requestCode, int errorCode);
	}
	
	public interface HttpResponseCallback2{
		void onSuccess(int requestCode, String result, Object extra);

		void onSuccess(int requestCode, InputStream result, Object extra);

		void onFailure(int requestCode, int errorCode, Object extra);
	}
	
	
	/**using first: HttpResponseCallback(onSuccess, onFailure) */
	ArrayList 	mCallbacks = new ArrayList();
	
	/**using second: HttpResponseCallback2(onSuccess, onFailure) */
	ArrayList 	mCallbacks2 = new ArrayList();
	
	/**determine, do HttpResponseCallback in MainThread or SubThread. */
	private CallbackType	mCallbackType;
	
	/**
	 * This is the response type used by overloads without responseParam; it is either PARAM_STRING
	 * or PARAM_STREAM.
	 */
	private int				mDefaultResponseDataType;
	
	String					mRequestEncoding = "UTF8";
	String					mResponseContentEncoding = "UTF8";
	
	DefaultHttpClient		mHttpClient;
	
	private boolean			mShouldShutdownHttpClient = true;
	
	private Handler			mMainHandler;
	
	/**
	 * A key being present means the request is still live; its value stays null until the worker
	 * thread stores its HttpRequestBase, which is what cancelRequest aborts. Guarded by
	 * mUnfinishedRequestsLock.
	 */
	HashMap					mUnfinishedRequests = new HashMap();
	
	/**
	 * An empty array used only as a monitor object.
	 */
	byte[]					mUnfinishedRequestsLock = new byte[]{};
	
	HttpHost				mProxy;
	
	
	/** Constructors */
	public HttpUtil() {
		mHttpClient = generateHttpClient();
		mCallbackType = CallbackType.SubThreadCalled;
		setCallbackInvokedType(HttpUtil.PARAM_STREAM);
	}
	
	/**
	 * Passing another HttpUtil shares its client and connection pool. This instance then never
	 * shuts the client down, and timeout changes apply to both.
	 */
	public HttpUtil(HttpUtil httpUtil){
		if (httpUtil == null) {
			mHttpClient = generateHttpClient();
		} else {
			mHttpClient = httpUtil.getHttpClient();
			mShouldShutdownHttpClient = false;
		}
		
		mCallbackType = CallbackType.SubThreadCalled;
		setCallbackInvokedType(HttpUtil.PARAM_STREAM);
	}
	
	private DefaultHttpClient getHttpClient() {
		return mHttpClient;
	}
	
	/**
	 * The handler is created lazily and only once, bound to the main looper, so posted callbacks
	 * run on the UI thread.
	 */
	final Handler getMainThreadHandler() {
		if (mMainHandler == null) {
			synchronized (this) {
				if (mMainHandler == null){
					mMainHandler = new Handler(Looper.getMainLooper());
				}
			}
		}
		return mMainHandler;
	}
	
	/**
	 * Returns null when no system proxy host is configured. The port is passed through as
	 * reported.
	 */
	private static HttpHost getProxy() {
		String host = Proxy.getDefaultHost();
		int port = Proxy.getDefaultPort();
		
		if (host == null) {
			return null;
		}
		
		return new HttpHost(host, port);
	}
	
	final boolean isMainThreadCalled() {
		return (mCallbackType == CallbackType.MainThreadCalled);
	}
	
	static boolean isProxySet() {
		return getProxy() != null;
	}
	
	final boolean isRequestUncanceled(int requestCode) {
		synchronized (mUnfinishedRequestsLock) {
			return mUnfinishedRequests.containsKey(requestCode);
		}
	}
	
	private void recordUnfinishedRequest(int requestCode) {
		recordUnfinishedRequest(requestCode, null);
	}
	
	final void recordUnfinishedRequest(int requestCode, HttpRequestBase httpRequest) {
		synchronized (mUnfinishedRequestsLock) {
			mUnfinishedRequests.put(requestCode, httpRequest);
		}
	}
	
	/**
	 * Returns true for only one caller per entry, so whichever path removes it first delivers the
	 * single callback and any later path stays silent.
	 */
	final boolean removeUncanceledRequest(int requestCode) {
		synchronized (mUnfinishedRequestsLock) {
			if (!mUnfinishedRequests.containsKey(requestCode)) {
				return false;
			}
			
			mUnfinishedRequests.remove(requestCode);
		}
		return true;
	}
	
	public void addHttpResponseCallback(HttpResponseCallback callback) {
		if (callback != null) {
			mCallbacks.add(callback);
		}
	}
	
	public void addHttpResponseCallback2(HttpResponseCallback2 callback) {
		if (callback != null) {
			mCallbacks2.add(callback);
		}
	}
	
	/**
	 * cancel a request which request code is corresponding to requestCode with HttpGet method or HttpPost method. 
	 * 
	 * @param requestCode request code
	 * 
	 * @see #shutdown()
	 */
	public void cancelRequest(final int requestCode) {
		// Runs on its own thread so the caller is not blocked by abort(). Removing the entry makes
		// every later removeUncanceledRequest for this code return false, which suppresses the
		// callbacks.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpRequestBase hrb = (HttpRequestBase)mUnfinishedRequests.get(requestCode);
				if (hrb != null) {
					hrb.abort();
				}
				
				synchronized (mUnfinishedRequestsLock) {
					mUnfinishedRequests.remove(requestCode);
				}
			}
		}).start();
	}
	
	/**
	 * do Get Request with only one parameter,requestCode
	 * 
	 * <p>
	 * callbacks which are corresponding to the requestCode have been added to HttpUtil 
	 * </p>
	 * 
	 * @param url Http Request URL
	 * @param requestCode request code
	 * 
	 * @see #doGet(String, int, int)
	 * @see #doGet(String, int, Object) 
	 * @see #doGet(String, int, int, Object)
	 */
	public void doGet(String url, int requestCode) {
		doGet(url, requestCode, mDefaultResponseDataType, null);
	}
	
	
	public void doGet(String url, int requestCode, int responseParam) {
		doGet(url, requestCode, responseParam, null);
	}
	
	public void doGet(String url, int requestCode, int responseParam, Object extra) {
		// Recorded before start() so that a cancel issued before the thread runs is seen, and so
		// the check in run() finds the entry.
		recordUnfinishedRequest(requestCode);
		new RequestThread(this, url, requestCode, responseParam, extra).start();
	}
	
	public void doGet(String url, int requestCode, Object extra) {
		doGet(url, requestCode, mDefaultResponseDataType, extra);
	}
	
	public void doPost(String url, InputStream postBody, int requestCode) {
		doPost(url, postBody, requestCode, mDefaultResponseDataType, null);
	}
	
	public void doPost(String url, InputStream postBody, int requestCode, int responseParam) {
		doPost(url, postBody, requestCode, responseParam, null);
	}
	
	public void doPost(String url, InputStream postBody, int requestCode, int responseParam, Object extra) {
		recordUnfinishedRequest(requestCode);
		RequestThread thread = new RequestThread(this, url, postBody, requestCode, responseParam, extra);
		// A body that could not be read has been reported by the constructor: nothing to send.
		if (thread.mHttpRequest != null) {
			thread.start();
		}
	}
	
	public void doPost(String url, InputStream postBody, int requestCode, Object extra) {
		doPost(url, postBody, requestCode, mDefaultResponseDataType, extra);
	}
	
	public void doPost(String url, String postBody, int requestCode) {
		doPost(url, postBody, requestCode, mDefaultResponseDataType, null);
	}
	
	public void doPost(String url, String postBody, int requestCode, int responseParam) {
		doPost(url, postBody, requestCode, responseParam, null);
	}
	
	public void doPost(final String url, final String content, final int requestCode, final int responseParam,
			final Object extra) {
		try {
			// The entry must be recorded before the RequestThread is built, because an encoding
			// failure there is reported through removeUncanceledRequest, which needs the entry to
			// exist.
			recordUnfinishedRequest(requestCode);
			new RequestThread(this, url, content, requestCode, responseParam,
					extra).start();
		} catch (UnsupportedEncodingException e) {
			if (isMainThreadCalled()) {
				getMainThreadHandler().post(new Runnable() {
					@Override
					public void run() {
						if (removeUncanceledRequest(requestCode)) {
						if (extra == null && mCallbacks.size() != 0) {							
							for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onFailure(
										requestCode, HttpUtil.ERROR_POST_ENCODING);
							}
						} else if (mCallbacks2.size() != 0) {							
							for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onFailure(
										requestCode, HttpUtil.ERROR_POST_ENCODING, extra);
							}
						}
						}
					}
				});
			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						if (removeUncanceledRequest(requestCode)) {
						if (extra == null && mCallbacks.size() != 0) {							
							for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onFailure(
										requestCode, HttpUtil.ERROR_POST_ENCODING);
							}
						} else if (mCallbacks2.size() != 0) {							
							for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onFailure(
										requestCode, HttpUtil.ERROR_POST_ENCODING, extra);
							}
						}
						}
					}
				}).start();
			}
		}
	}
	
	public void doPost(String url, String postBody, int requestCode, Object extra) {
		doPost(url, postBody, requestCode, mDefaultResponseDataType, extra);
	}
	
	class RequestThread extends Thread {
		private int				mRequestCode;
		
		Object					mExtra;
		
		private HttpRequestBase	mHttpRequest;
		
		private int	mResponseDataType;
		
		public RequestThread(HttpUtil HttpUtil, String url, int requestCode, int responseDataType, Object extra) {
			mHttpRequest = new HttpGet(url);
			mRequestCode = requestCode;
			mResponseDataType = responseDataType;
			mExtra = extra;
		}

		public RequestThread(final HttpUtil HttpUtil, String url, InputStream postBody, final int requestCode, int responseDataType, Object extra) {
			// Set first: the failure report below hands it on.
			mExtra = extra;
			try {
				HttpPost post = new HttpPost(url);
				// A length of -1 means the length is unknown. BufferedHttpEntity reads the whole
				// postBody into memory right here, so a read failure is raised in this constructor
				// and reported as ERROR_GET_REQUEST_DATA.
				InputStreamEntity entity = new InputStreamEntity(postBody, -1);
				entity.setContentType("*/*");
				post.setEntity(new BufferedHttpEntity (entity));
				mHttpRequest = post;
				mRequestCode = requestCode;
				mResponseDataType = responseDataType;
			} catch (IOException e) {
				if (HttpUtil.isMainThreadCalled()) {
					HttpUtil.getMainThreadHandler().post(new Runnable() {
						@Override
						public void run() {
							if (removeUncanceledRequest(requestCode)) {
							if (mExtra == null && mCallbacks.size() != 0) {
								for (Object obj : mCallbacks) {
									((HttpResponseCallback) obj).onFailure(
											requestCode, HttpUtil.ERROR_GET_REQUEST_DATA);
								}
							} else if (mCallbacks2.size() != 0) {
								for (Object obj : mCallbacks2) {
									((HttpResponseCallback2) obj).onFailure(
											requestCode, HttpUtil.ERROR_GET_REQUEST_DATA, mExtra);
								}
							}
							}
						}
					});
				} else {
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (removeUncanceledRequest(requestCode)) {
							if (mExtra == null && mCallbacks.size() != 0) {
								for (Object obj : mCallbacks) {
									((HttpResponseCallback) obj).onFailure(
											requestCode, HttpUtil.ERROR_GET_REQUEST_DATA);
								}
							} else if (mCallbacks2.size() != 0) {
								for (Object obj : mCallbacks2) {
									((HttpResponseCallback2) obj).onFailure(
											requestCode, HttpUtil.ERROR_GET_REQUEST_DATA, mExtra);
								}
							}
							}
						}
					}).start();
				}
			}
		}

		public RequestThread(HttpUtil HttpUtil, String url, String postBody, int requestCode, int responseDataType, Object extra)
				throws UnsupportedEncodingException {
			HttpPost post = new HttpPost(url);
			// Throws UnsupportedEncodingException if mRequestEncoding is not a supported charset.
			// doPost reports this as ERROR_POST_ENCODING.
			post.setEntity(new StringEntity(postBody, mRequestEncoding));
			mHttpRequest = post;
			mRequestCode = requestCode;
			mResponseDataType = responseDataType;
			mExtra = extra;
		}

		public void run() {
			// Only re-records if the entry still exists, so a cancelRequest that ran before this
			// thread started is not undone.
			if (isRequestUncanceled(mRequestCode)) {
				recordUnfinishedRequest(mRequestCode, mHttpRequest);
			}
			
			HttpResponse response;
			try {
				if (isProxySet()) {
					response = mHttpClient.execute(mProxy, mHttpRequest);
				} else {
					response = mHttpClient.execute(mHttpRequest);
				}

				if (isMainThreadCalled()) {
					doCallbackInMainThread(response, mRequestCode);
				} else {
					doCallbackInSubThread(response, mRequestCode);
				}
			} catch (ConnectTimeoutException e) {
				if (isMainThreadCalled()) {
					doCallbackInMainThread(HttpUtil.ERROR_CONNECTION_TIMEOUT, mRequestCode);
				} else {
					doCallbackInSubThread(HttpUtil.ERROR_CONNECTION_TIMEOUT, mRequestCode);
				}
				
			} catch (SocketTimeoutException e) {
				if (isMainThreadCalled()) {
					doCallbackInMainThread(HttpUtil.ERROR_SOCKET_TIMEOUT, mRequestCode);
				} else {
					doCallbackInSubThread(HttpUtil.ERROR_SOCKET_TIMEOUT, mRequestCode);
				}
			} catch (ClientProtocolException e) {
				if (isMainThreadCalled()) {
					doCallbackInMainThread(HttpUtil.ERROR_PROTOCOL_ERROR, mRequestCode);
				} else {
					doCallbackInSubThread(HttpUtil.ERROR_PROTOCOL_ERROR, mRequestCode);
				}
				
			} catch (IOException e) {
				if (isMainThreadCalled()) {
					doCallbackInMainThread(HttpUtil.ERROR_NETWORK_ABNORMAL, mRequestCode);
				} else {
					doCallbackInSubThread(HttpUtil.ERROR_NETWORK_ABNORMAL, mRequestCode);
				}
			} catch (IllegalStateException e) {
				// ignored
			} catch (ArrayIndexOutOfBoundsException e) {
				// ignored
			}
		}

		private void doCallbackInMainThread(final int error, final int requestCode) {
			HttpUtil.this.getMainThreadHandler().post(new Runnable() {
				@Override
				public void run() {
					if (removeUncanceledRequest(requestCode)) {
					    if (mExtra == null && mCallbacks.size() != 0) {
						for (Object obj : mCallbacks) {
							((HttpResponseCallback) obj).onFailure(requestCode,
									error);
						}
					    } else if (mCallbacks2.size() != 0) {						
						for (Object obj : mCallbacks2) {
							((HttpResponseCallback2) obj).onFailure(requestCode,
									error, mExtra);
						}
					    }
					}
				}
			});
		}

	    private void doCallbackInSubThread(int error, int requestCode) {
		if (removeUncanceledRequest(requestCode)) {
			if (mExtra == null && mCallbacks.size() != 0) {
				for (Object obj : mCallbacks) {
					((HttpResponseCallback) obj)
							.onFailure(requestCode, error);
				}
			} else if (mCallbacks2.size() != 0) {
				for (Object obj : mCallbacks2) {
					((HttpResponseCallback2) obj).onFailure(requestCode,
							error, mExtra);
				}
			}
		}
	    }

		/**
		 * In main-thread mode the body is read here, on the worker thread, since the main thread
		 * may not use the network; the rest of the response handling runs on the main thread.
		 */
		private void doCallbackInMainThread(final HttpResponse response, final int requestCode) throws IOException {
			if (response.getEntity() != null) {
				response.setEntity(new BufferedHttpEntity(response.getEntity()));
			}
			 HttpUtil.this.getMainThreadHandler().post(new Runnable() {
				@Override
				public void run() {
					doResponse(response, requestCode);
				}
			});
		}
		
		/**
		 * Callbacks run on this request's own worker thread.
		 */
		private void doCallbackInSubThread(HttpResponse response, final int requestCode) {
			doResponse(response, requestCode);
		}

		final void doResponse(HttpResponse response, final int requestCode) {
			if (response.getStatusLine().getStatusCode() == 200) {
				if (mResponseDataType == PARAM_STREAM) {
					InputStream is = null;
					try {
						is = response.getEntity().getContent();
						if (!isRequestUncanceled(requestCode)) {
							return;
						}
						// Re-stores the request so that cancelRequest can still abort the stream
						// while callbacks read it; the entry is dropped again once they return.
						recordUnfinishedRequest(requestCode, mHttpRequest);

						// The first-type callbacks are used only when extra is null and at least
						// one is registered. Otherwise the second-type callbacks get extra, which
						// can then be null.
						if (mExtra == null && mCallbacks.size() != 0) {
							for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onSuccess(
										requestCode, is);
							}
						} else if (mCallbacks2.size() != 0) {
							for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onSuccess(
										requestCode, is, mExtra);
							}
						}

						removeUncanceledRequest(requestCode);
					} catch (IllegalStateException e) {
					} catch (IOException e) {
						if (mExtra == null && mCallbacks.size() != 0) {
							for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onFailure(requestCode,
										HttpUtil.ERROR_STREAM_ERROR);
							}
						} else if (mCallbacks2.size() != 0) {
							for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onFailure(requestCode,
										HttpUtil.ERROR_STREAM_ERROR, mExtra);
							}
						}
					} finally {
						// The stream is closed as soon as the callbacks return, so an
						// onSuccess(InputStream) callback must finish reading before it returns
						// and must not keep the stream.
						if(is != null){
							try {
								is.close();
							} catch (Exception e) {
							}
						}
					}
				} else {
					try {
						// The entry is removed before the body is read, so a later cancelRequest
						// finds nothing to abort and the read runs to completion.
						if (!removeUncanceledRequest(requestCode)) {
							// The unread body would hold its pooled connection.
							mHttpRequest.abort();
							return;
						}

						// The given encoding is used only when the response's Content-Type names
						// no charset.
						String content = EntityUtils.toString(
								response.getEntity(), mResponseContentEncoding);

						if (mExtra == null && mCallbacks.size() != 0) {
							for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onSuccess(
										requestCode, content);
							}
						} else if (mCallbacks2.size() != 0) {
							for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onSuccess(
										requestCode, content, mExtra);
							}
						}
			        } catch (ParseException e) {
			        	if (mExtra == null && mCallbacks.size() != 0) {
			        		for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onFailure(requestCode,
										HttpUtil.ERROR_PARSE_ERROR);
							}
			        	} else if (mCallbacks2.size() != 0) {
			        		for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onFailure(requestCode,
										HttpUtil.ERROR_PARSE_ERROR, mExtra);
							}
			        	}
			        } catch (IOException e) {
			        	if (mExtra == null && mCallbacks.size() != 0) {
			        		for (Object obj : mCallbacks) {
								((HttpResponseCallback) obj).onFailure(requestCode,
										HttpUtil.ERROR_GET_CONTENT);
							}
			        	} else if (mCallbacks2.size() != 0) {
			        		for (Object obj : mCallbacks2) {
								((HttpResponseCallback2) obj).onFailure(requestCode,
										HttpUtil.ERROR_GET_CONTENT, mExtra);
							}
			        	}
			        }
			    }
			} else {
				// The body of a failed reply is not read; aborting releases its pooled connection.
				mHttpRequest.abort();
				if (removeUncanceledRequest(requestCode)) {
					if (mExtra == null && mCallbacks.size() != 0) {
						// Here errorCode is the HTTP status, which is positive, so it cannot clash
						// with the negative ERROR_ constants. Only exactly 200 counts as success;
						// any other 2xx status also arrives here.
						for (Object obj : mCallbacks) {
							((HttpResponseCallback) obj).onFailure(requestCode,
									response.getStatusLine().getStatusCode());
						}
					} else if (mCallbacks2.size() != 0) {
						for (Object obj : mCallbacks2) {
							((HttpResponseCallback2) obj).onFailure(requestCode,
									response.getStatusLine().getStatusCode(), mExtra);
						}
					}
				}
			}
		}
	}

	protected DefaultHttpClient generateHttpClient() {
		HttpParams httpParams = new BasicHttpParams();

		// The system proxy is read once, when the client is created; later proxy changes do not
		// reach this client's default route.
		if (isProxySet()) {
			httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY,
					getProxy());
		}

		// Up to 20 pooled connections in total, and all 20 may go to a single route.
		ConnManagerParams.setMaxTotalConnections(httpParams, 20);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(20));
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		// Both timeouts are in milliseconds: 10 * 1000 gives 10 s for reading and 10 s for
		// connecting.
		httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 10 * 1000);
		httpParams.setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, 10 * 1000);

		// Create and initialize scheme registry
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only the "http" scheme, on default port 80, is registered with this client.
		schemeRegistry.register(
				new Scheme("http", PlainSocketFactory
						.getSocketFactory(), 80));

		// Create an HttpClient with the ThreadSafeClientConnManager.
		// This connection manager must be used if more than one thread will
		// be using the HttpClient.
		ClientConnectionManager cm = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		// Every request runs on its own thread against this one client, so the thread-safe
		// connection manager is required.
		DefaultHttpClient client = new DefaultHttpClient(cm, httpParams);

		return client;
	}
	
	public void removeHttpResponseCallback(HttpResponseCallback callback) {
		if (callback != null) {
			mCallbacks.remove(callback);
		}
	}
	
	public void removeHttpResponseCallback2(HttpResponseCallback2 callback) {
		if (callback != null) {
			mCallbacks2.remove(callback);
		}
	}

	/**
	 * Values other than PARAM_STREAM or PARAM_STRING are ignored and the current default is kept.
	 * The default is PARAM_STREAM.
	 */
	public void setCallbackInvokedType(int type) {
		if (type != HttpUtil.PARAM_STREAM && type != HttpUtil.PARAM_STRING) {
			return;
		}
		mDefaultResponseDataType = type;
	}
	
	/**
	 * Sets the thread in which the callbacks are invoked.
	 * 
	 * @param cbType 
	 * {@code CallbackType.MainThreadCalled},
	 * {@code CallbackType.SubThreadCalled}
	 * 
	 * @see CallbackType.MainThreadCalled
	 * @see CallbackType.SubThreadCalled
	 */
	public void setCallbackType(CallbackType cbType) {
		mCallbackType = cbType;
	}
	
	/**
	 * Timeout is in milliseconds and is set on the client, which may be shared with other HttpUtil
	 * instances.
	 */
	public void setConnectionTimeout(int timeout) {
		mHttpClient.getParams().setIntParameter(
				HttpConnectionParams.CONNECTION_TIMEOUT, timeout);
	}

	/**
	 * This is read when a String-body POST is built, so it affects only later calls.
	 */
	public void setRequestEncoding(String encoding) {
		mRequestEncoding = encoding;
	}

	public void setResponseContentEncoding(String encoding) {
		mResponseContentEncoding = encoding;
	}
	
	public void setSoTimeout(int timeout) {
		mHttpClient.getParams().setIntParameter(
				HttpConnectionParams.SO_TIMEOUT, timeout);
	}

	public void shutdown() {
		// When the client is shared, nothing here runs at all, so the callbacks also stay
		// registered.
		if (!mShouldShutdownHttpClient) {
			return;
		}
		mCallbacks.clear();
		mCallbacks2.clear();
		
		mHttpClient.getConnectionManager().shutdown();
	}
}
