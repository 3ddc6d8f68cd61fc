/*
 * Runs HTTP requests on background threads and reports each result to a Callback. submit builds an
 * HttpTask through createTask and starts a new thread, whose run goes through open (builds the
 * connection with proxy, timeouts, cookie and Basic auth), then connect (sends any POST body and
 * stores Set-Cookie), then reads the status code and passes either the body stream to onResponse
 * or the code to onError. Encoding, the cookie switch and the last cookie live on the handler and
 * are shared by every task it creates. After cancel, a task stops reporting errors, and getBytes
 * and getString stop reading at the next chunk.
 */
package com.autonavi.xm.util;

import android.os.Build;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * 网络连接工具
 * 
 */
public class HttpHandler {
	/** 默认编码 */
	public static final String DEFAULT_ENCODING = "UTF-8";
	/** 默认超时为20秒 */
	public static final int DEFAULT_TIME_OUT_MILLIS = 20000;
	/** 出错（常见的：网络不可用） */
	public static final int ERROR = -1;
	/** （url地址）非法 */
	public static final int ERROR_ILLEGAL_URL = -2;
	/** 超时 */
	public static final int ERROR_TIME_OUT = -3;
	/**
	 * Reported by getString when the platform does not support the handler's encoding name. All
	 * these codes are negative, so they can never clash with the positive HTTP status codes that
	 * run passes to onError for non-200 replies.
	 */
	public static final int ERROR_UNSUPPORTED_ENCODING = -4;

	static {
		// Runs once when the class loads, before any task can open a connection, so the keep-alive
		// setting is already in place for the first request.
		disableConnectionReuseIfNecessary();
	}

	/**
	 * Both methods run on the task's worker thread. run closes the stream passed to onResponse
	 * once the method returns, so the body must be read inside the callback.
	 */
	public static interface Callback {

		/**
		 * 收到从服务器返回的应答时调用
		 * 
		 * @param task
		 * @param stm
		 */
		void onResponse(HttpTask task, InputStream stm);

		/**
		 * 发生错误时调用
		 * 
		 * @param task
		 * @param errCode
		 */
		void onError(HttpTask task, int errCode);
	}

	/**
	 * One request. Its steps must run in this order: open, then connect, then the response
	 * accessors. Each step reports a failure through handler.onError and returns false or null.
	 */
	public static class HttpTask implements Runnable {
		private final HttpHandler handler;

		private String mUrlStr;
		private String mRequestContent;
		private int mRequestCode;
		/**
		 * Volatile because cancel is called from a thread other than the one running run.
		 */
		private volatile boolean mIsRunning;
		/**
		 * Set by open and null until then, so every accessor that uses it needs open to have
		 * succeeded first.
		 */
		private HttpURLConnection mHttpURLConnection;

		public HttpTask(HttpHandler handler, String urlStr, String requestContent, int requestCode) {
			this.handler = handler;
			this.mUrlStr = urlStr;
			this.mRequestContent = requestContent;
			this.mRequestCode = requestCode;
			mIsRunning = true;
		}

		/**
		 * 终止连接
		 */
		public void cancel() {
			this.mIsRunning = false;
		}

		/**
		 * 连接服务器，如有请求内容则以POST方式发送；失败时关闭连接
		 * 
		 * @return
		 */
		public boolean connect() {
			HttpURLConnection conn = this.mHttpURLConnection;
			boolean ok = false;
			try {
				// 通过POST请求发送数据到服务器
				if (mRequestContent != null) {
					// Any non-null body, even an empty string, makes the request a POST. The bytes
					// use the handler's encoding, so in UTF-8 the character "中" becomes 3 bytes.
					// An unsupported encoding throws an IOException subclass and is reported as
					// ERROR.
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					OutputStream ost = new BufferedOutputStream(conn.getOutputStream());
					ost.write(mRequestContent.getBytes(handler.mEncoding));
					ost.flush();
					ost.close();
				}

				// 连接服务器
				conn.connect();
				// If the task was cancelled while connecting, ok stays false, so the connection is
				// closed below and run does not read a response.
				if (mIsRunning) {
					if (handler.mIsCookieEnabled) {
						// Both header spellings are tried. Only a non-empty value replaces the
						// stored cookie, and open then sends it on later tasks from the same
						// handler.
						String cookie = conn.getHeaderField("Set-Cookie");
						if (cookie == null) {
							cookie = conn.getHeaderField("set-cookie");
						}
						if (cookie != null && cookie.length() > 0) {
							handler.mCookie = cookie;
						}
					}
					ok = true;
				}
			} catch (SocketTimeoutException ex) {
				if (mIsRunning) {
					handler.onError(this, ERROR_TIME_OUT);
				}
			} catch (IOException ex) {
				if (mIsRunning) {
					handler.onError(this, ERROR);
				}
			} finally {
				// 成功时保持连接，供后续读取应答
				if (!ok && conn != null) {
					// A failed or cancelled connect releases the connection here, because run only
					// disconnects on the success path.
					conn.disconnect();
				}
			}
			return ok;
		}

		/**
		 * 关闭连接
		 */
		public void disconnect() {
			mHttpURLConnection.disconnect();
		}

		/**
		 * 利用网络连接，读取指定字节为单位的数据
		 * 
		 * @param stm
		 * @return
		 */
		public byte[] getBytes(InputStream stm) {
			// 输入是空则返回空
			if (stm == null) {
				return null;
			}

			// 创建字节数组输出流
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				final int BUFFER_SIZE = 1024;
				byte[] buf = new byte[BUFFER_SIZE];

				// 将输入流中的数据读取到buf中
				int len = 0;
				// mIsRunning is checked before each 1024-byte read, so cancel stops a long
				// download between chunks. For example, a 2500-byte body is read as 1024, 1024 and
				// 452 bytes, and the loop ends when read returns -1.
				while (mIsRunning && (len = stm.read(buf)) > 0) {
					baos.write(buf, 0, len);
				}

				// 如果任务没有被取消
				if (mIsRunning) {
					baos.flush();
					// If the task was cancelled partway through, the partial data is dropped and
					// the method returns null below.
					return baos.toByteArray();
				}
			} catch (IOException ex) {
				if (mIsRunning) {
					handler.onError(this, ERROR);
				}
			} finally {
				try {
					baos.close();
					// The caller's stream is closed too, so it cannot be read again after this
					// call.
					stm.close();
				} catch (IOException ex) {
				}
			}
			return null;
		}

		/**
		 * 获取错误信息
		 * 
		 * @return
		 */
		public InputStream getErrorStream() {
			return mHttpURLConnection.getErrorStream();
		}

		/**
		 * 获取返回值
		 * 
		 * @return
		 * @throws IOException
		 */
		public InputStream getInputStream() throws IOException {
			return mHttpURLConnection.getInputStream();
		}

		/**
		 * 获取输出流，常用于post发送数据
		 * 
		 * @return
		 * @throws IOException
		 */
		public OutputStream getOutputStream() throws IOException {
			// setDoOutput must come before getOutputStream, so this only works after open and
			// before the response is read.
			mHttpURLConnection.setDoOutput(true);
			return mHttpURLConnection.getOutputStream();
		}

		public int getRequestCode() {
			return mRequestCode;
		}

		/**
		 * 获取服务器相应码
		 * 
		 * @return
		 * @throws IOException
		 */
		public int getResponseCode() throws IOException {
			return mHttpURLConnection.getResponseCode();
		}

		/**
		 * 利用网络连接，读取字符串
		 * 
		 * @param stm
		 * @return
		 */
		public String getString(InputStream stm) {
			byte[] bytes = getBytes(stm);

			// 将数据用指定的编码方式，转换成字符串
			if (bytes != null) {
				try {
					// Uses the handler's current encoding, the same one connect used for the
					// request body.
					return new String(bytes, handler.mEncoding);
				} catch (UnsupportedEncodingException ex) {
					if (mIsRunning) {
						handler.onError(this, ERROR_UNSUPPORTED_ENCODING);
					}
				}
			}
			return null;
		}

		/**
		 * 打开网络连接并设置各种属性
		 * 
		 * @return
		 */
		public boolean open() {
			URLConnection conn = null;
			try {
				// 利用url地址构造url对象
				URL url = new URL(mUrlStr);

				// 利用url对象建立网络连接
				Proxy proxy = getProxy();
				if (proxy == null) {
					// getProxy returns null when no proxy host is set, and the connection then
					// goes direct.
					conn = url.openConnection();
				} else {
					conn = url.openConnection(proxy);
				}

				// 将网络连接强制转换成HttpURLConnection对象，并根据构造函数传入的参数，设置各种属性
				HttpURLConnection httpConn = (HttpURLConnection) conn;
				mHttpURLConnection = httpConn;
				httpConn.setDoInput(true);
				// Both limits are 20 seconds. A timeout during connect is caught as
				// SocketTimeoutException and reported as ERROR_TIME_OUT.
				httpConn.setReadTimeout(DEFAULT_TIME_OUT_MILLIS);
				httpConn.setConnectTimeout(DEFAULT_TIME_OUT_MILLIS);
				if (handler.mIsCookieEnabled && handler.mCookie != null) {
					httpConn.setRequestProperty("Cookie", handler.mCookie);
				}
				final String authInfo = url.getUserInfo();
				if (authInfo != null) {
					httpConn.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(authInfo.getBytes(), Base64.NO_WRAP));
				}
				return true;
			} catch (MalformedURLException ex) {
				if (mIsRunning) {
					handler.onError(this, ERROR_ILLEGAL_URL);
				}
			} catch (IOException ex) {
				if (mIsRunning) {
					handler.onError(this, ERROR);
				}
			}
			return false;
		}

		/**
		 * 执行请求，并通过回调返回结果
		 */
		@Override
		public void run() {
			// The && short-circuits, so connect runs only if open succeeded. If either step fails
			// it has already reported the error.
			if (open() && connect()) {
				BufferedInputStream dis = null;
				try {
					int code = getResponseCode();
					// Only 200 counts as success. A 204 or a 302, for example, reaches onError
					// with that positive status code.
					if (code == HttpURLConnection.HTTP_OK) {
						dis = new BufferedInputStream(getInputStream());
						handler.onResponse(this, dis);
					} else {
						handler.onError(this, code);
					}
				} catch (IOException ex) {

					if (mIsRunning) {
						handler.onError(this, ERROR);
					}
				} finally {
					if (dis != null) {
						try {
							dis.close();
						} catch (IOException ex) {
						}
					}
					// The body stream is closed first and the connection released afterwards, on
					// success and on error alike.
					disconnect();
				}
			}
		}

		/**
		 * 设置请求方法
		 * 
		 * @param method
		 * @throws ProtocolException
		 */
		public void setRequestMethod(String method) throws ProtocolException {
			mHttpURLConnection.setRequestMethod(method);
		}

		/**
		 * 请求属性设置，附加头(Header)信息
		 * 
		 * @param key
		 * @param value
		 */
		public void setRequestProperty(String key, String value) {
			mHttpURLConnection.setRequestProperty(key, value);
		}

		/**
		 * 设置SSL，用于HTTPS验证
		 * 
		 * @param sslSocketFactory
		 */
		public void setSSLSocketFactory(final SSLSocketFactory sslSocketFactory) {
			// For a plain http URL the connection is not an HttpsURLConnection, so this does
			// nothing.
			if (mHttpURLConnection instanceof HttpsURLConnection) {
				((HttpsURLConnection) mHttpURLConnection).setSSLSocketFactory(sslSocketFactory);
			}
		}
	}

	/**
	 * Package-private so HttpTask can read it. Every task created by this handler shares it.
	 */
	String mEncoding = DEFAULT_ENCODING;
	private Callback mCallback;

	boolean mIsCookieEnabled = false;

	/**
	 * Holds the last non-empty Set-Cookie value seen. open sends it as Cookie while cookies are
	 * enabled.
	 */
	String mCookie;

	public HttpHandler() {
		this((Callback) null);
	}

	public HttpHandler(Callback callback) {
		setCallback(callback);
	}

	/**
	 * 在Android 2.2（API 8）之前的版本上禁用HTTP连接复用
	 */
	private static final void disableConnectionReuseIfNecessary() {
		// Work around pre-Froyo bugs in HTTP connection reuse.
		if (Build.VERSION.SDK_INT < 8) {
			// Sets a process-wide system property, so it affects every HttpURLConnection in the
			// app, not just this class.
			System.setProperty("http.keepAlive", "false");
		}
	}

	/**
	 * 获取代理服务器
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	static final Proxy getProxy() {
		String host = null;
		int port = -1;
		// From API 14 the host and port come from the http.proxyHost and http.proxyPort
		// properties, with a missing port read as -1. Older releases use the android.net.Proxy
		// defaults.
		if (Build.VERSION.SDK_INT >= 14) {
			host = System.getProperty("http.proxyHost");
			String sPort = System.getProperty("http.proxyPort");
			if (sPort == null) {
				sPort = "-1";
			}
			port = Integer.parseInt(sPort);
		} else {
			host = android.net.Proxy.getDefaultHost();
			port = android.net.Proxy.getDefaultPort();
		}
		if (host != null) {
			return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
		}
		return null;
	}

	/**
	 * 使用给定的参数，创建一个{@link HttpTask}所对象
	 * 
	 * @param urlStr
	 * @param requestContent
	 * @param requestCode
	 * @return
	 */
	public HttpTask createTask(String urlStr, String requestContent, int requestCode) {
		// Only builds the task. The caller can run it directly or use submit, which runs it on a
		// new thread.
		return new HttpTask(this, urlStr, requestContent, requestCode);
	}

	/**
	 * 向调用者报告网络连接错误
	 * 
	 * @param errCode
	 */
	protected void onError(HttpTask task, int errCode) {
		// With no callback set, errors are silently dropped.
		if (mCallback != null) {
			mCallback.onError(task, errCode);
		}
	}

	/**
	 * 向调用者报告获取应答数据
	 * 
	 * @param stm
	 */
	protected void onResponse(HttpTask task, InputStream stm) {
		if (mCallback != null) {
			mCallback.onResponse(task, stm);
		}
	}

	public void setCallback(Callback callback) {
		this.mCallback = callback;
	}

	/**
	 * 设定是否在Header中，使用Cookie 默认为不使用
	 * 
	 * @param enable
	 */
	public void setCookieEnabled(boolean enable) {
		this.mIsCookieEnabled = enable;
	}

	/**
	 * 设置网络连接使用的编码，默认为 {@link #DEFAULT_ENCODING}
	 * 
	 * @param encoding
	 */
	public void setEncoding(String encoding) {
		this.mEncoding = encoding;
	}

	/**
	 * 提交一个读取网络数据的任务，不提交请求内容
	 * 
	 * @param urlStr
	 * @param requestCode
	 */
	public void submit(String urlStr, int requestCode) {
		// A null body makes connect leave the default method in place, so no POST body is sent.
		this.submit(urlStr, null, requestCode);
	}

	/**
	 * 提交一个读取网络数据的任务，并提交请求内容
	 * 
	 * @param urlStr
	 * @param requestContent
	 * @param requestCode
	 */
	public void submit(String urlStr, String requestContent, int requestCode) {
		HttpTask httpTask = createTask(urlStr, requestContent, requestCode);
		// Each submit starts its own thread and returns at once. The task is not returned, so it
		// cannot be cancelled through this path.
		Thread thread = new Thread(httpTask);
		thread.start();
	}
}
