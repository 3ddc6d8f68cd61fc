package com.autonavi.xm.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * UDP消息处理类
 * 
 */
public class UdpHandler {
	/** 发送消息后，出现错误 */
	public static final int ERROR_NETWORK_EXCEPTION = -3;
	/** 发送消息后，响应超时 */
	public static final int ERROR_TIME_OUT = -2;
	/** 未知的主机名 */
	public static final int ERROR_UNKNOWN_HOST = -1;

	/**
	 * Both methods are called on the runner's own thread.
	 */
	public static interface Callback {

		/**
		 * 出现错误时调用此方法
		 * 
		 * @param requestCode
		 * @param errorCode
		 */
		void onError(int requestCode, int errorCode);

		/**
		 * 收到从服务器返回的消息时调用此方法
		 * 
		 * @param requestCode
		 * @param data
		 * @param dataLen
		 * @return true: 成功接收所有数据; false: 继续接收后续消息中的数据
		 */
		boolean onReceive(int requestCode, byte[] data, int dataLen);
	}

	static class UdpRunner implements Runnable {
		private final UdpHandler handler;
		
		private byte[] mBuffer;
		private int mDataLen;
		private String mHost;
		private int mPort;
		private int mRequestCode;
		private volatile boolean mIsRunning;
		
		public UdpRunner(UdpHandler handler, String host, int port, byte[] content, int contentLen, int requestCode) {
			this.handler = handler;
			mHost = host;
			mPort = port;
			// The buffer holds at least MAX_BUFFER_SIZE bytes; contentLen must not exceed
			// content.length.
			mBuffer = new byte[Math.max(MAX_BUFFER_SIZE, contentLen)];
			System.arraycopy(content, 0, mBuffer, 0, contentLen);
			mDataLen = contentLen;
			mRequestCode = requestCode;
			// 默认为运行中
			mIsRunning = true;
		}

		public void abort() {
			mIsRunning = false;
		}

		@Override
		public void run() {
			DatagramSocket socket = null;
			try {
				try {
					// 创建数据报结构和UDP Socket
					socket = new DatagramSocket();
					socket.setSoTimeout(DEFAULT_TIME_OUT_MILLIS);
					socket.connect(new InetSocketAddress(InetAddress.getByName(mHost), mPort));
					// The same packet and buffer carry the request and every reply, so data passed
					// to onReceive is overwritten by the next receive.
					DatagramPacket packet = new DatagramPacket(mBuffer, mDataLen);

					// 发送和接收消息
					socket.send(packet);
					// Ends when onReceive returns true, on abort, or when a receive blocks longer
					// than 20 s, which is reported as ERROR_TIME_OUT.
					while (mIsRunning) {
						// A reply may fill the whole buffer, not only the request's length.
						packet.setLength(mBuffer.length);
						socket.receive(packet);
						// An abort during a blocking receive takes effect only once that receive
						// returns; the reply it got is dropped.
						if (!mIsRunning) {
							break;
						}
						if (handler.onReceive(mRequestCode, mBuffer, packet.getLength())) {
							break;
						}
					}
				} finally {
					// 先断开连接，再报告错误
					if (socket != null && socket.isConnected()) {
						socket.disconnect();
					}
					if (socket != null) {
						socket.close();
					}
				}
			} catch (SocketException e) {
				// Errors after abort are not reported.
				if (mIsRunning) {
					handler.onError(mRequestCode, ERROR_NETWORK_EXCEPTION);
				}
			} catch (UnknownHostException e) {
				if (mIsRunning) {
					handler.onError(mRequestCode, ERROR_UNKNOWN_HOST);
				}
			} catch (InterruptedIOException e) {
				if (mIsRunning) {
					handler.onError(mRequestCode, ERROR_TIME_OUT);
				}
			} catch (IOException e) {
				if (mIsRunning) {
					handler.onError(mRequestCode, ERROR_NETWORK_EXCEPTION);
				}
			}
		}

	}

	/** 默认超时20秒 */
	private static final int DEFAULT_TIME_OUT_MILLIS = 20000;
	/** 接收缓冲区大小 */
	private static final int MAX_BUFFER_SIZE = 5120;

	/** 回调 */
	private Callback mCallback;

	/**
	 * Only the latest runner is kept, so abortCurrentRequest affects only the most recent send.
	 */
	private UdpRunner mCurUdpRunner;

	/**
	 * 默认初始化
	 */
	public UdpHandler() {
		this((Callback) null);
	}

	/** 初始化并设定回调 */
	public UdpHandler(Callback callback) {
		setCallback(callback);
	}

	/**
	 * 中止当前请求，不再处理其后续的结果
	 */
	public void abortCurrentRequest() {
		// Nothing has been sent yet: nothing to abort.
		if (mCurUdpRunner != null) {
			mCurUdpRunner.abort();
		}
	}

	/**
	 * 调用回调中的相应方法
	 * 
	 * @param requestCode
	 * @param errorCode
	 */
	protected void onError(int requestCode, int errorCode) {
		if (mCallback != null) {
			mCallback.onError(requestCode, errorCode);
		}
	}

	/**
	 * 调用回调中的相应方法，或返回true
	 * 
	 * @param requestCode
	 * @param data
	 * @param dataLen
	 * @return
	 */
	protected boolean onReceive(int requestCode, byte[] data, int dataLen) {
		if (mCallback != null) {
			return mCallback.onReceive(requestCode, data, dataLen);
		}
		// Without a callback, the first reply ends the exchange.
		return true;
	}

	/**
	 * 启动一个新的线程，给定Host和端口号，发送一条UDP消息
	 * 
	 * @param host
	 * @param port
	 * @param content
	 * @param contentLen
	 * @param requestCode
	 */
	public void send(final String host, final int port, final byte[] content, final int contentLen, final int requestCode) {
		mCurUdpRunner = new UdpRunner(this, host, port, content, contentLen, requestCode);
		Thread thread = new Thread(mCurUdpRunner);
		thread.start();
	}

	/**
	 * 设定回调，用于处理返回的数据以及异常情况
	 * 
	 * @param callback
	 */
	public void setCallback(Callback callback) {
		mCallback = callback;
	}
}
