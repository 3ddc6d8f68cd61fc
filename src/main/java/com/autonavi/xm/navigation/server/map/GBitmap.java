/*
 * Holds an image's size, pitch, bit depth, colour format, pixel buffer and alpha buffer, and
 * writes them into a ByteBuffer. getBufferSize gives the byte count that writeToBuffer will write,
 * so a caller can size the target before writing. Both methods rewind pData and pAlpha to position
 * zero first and need both buffers non-null. Each buffer is written as an int length followed by
 * its bytes.
 */
package com.autonavi.xm.navigation.server.map;

import java.nio.ByteBuffer;

public class GBitmap
{
    /**
     * GBitmap ID
     */
    public int      nID;
    /**
     * GBitmap横向大小（像素）
     */
    public int      cxWidth;
    /**
     * GBitmap纵向大小（像素）
     */
    public int      cyHeight;
    /**
     * GBitmap数据横向pitch
     */
    public int      cbxPitch;
    /**
     * GBitmap数据纵向pitch
     */
    public int      cbyPicth;
    /**
     * GBitmap色深(cBPP表示bits per Pixel，即每个像素的bit数)
     */
    public int      cBPP;
    /**
     * 数据格式
     */
    public GColorFormat eFormat;
    /**
     * 数据
     */
    public ByteBuffer pData;
    /**
     * Alpha通道数据
     */
    public ByteBuffer pAlpha;
    
    public GBitmap()
    {
    }
        
    public GBitmap(int nID, int cxWidth, int cyHeight, int cbxPitch,
            int cbyPicth, int cBPP, int nValue, ByteBuffer pData, ByteBuffer pAlpha)
    {
        this.nID = nID;
        this.cxWidth = cxWidth;
        this.cyHeight = cyHeight;
        this.cbxPitch = cbxPitch;
        this.cbyPicth = cbyPicth;
        this.cBPP = cBPP;
        this.eFormat = GColorFormat.valueOf(nValue);
        this.pData = pData;
        this.pAlpha = pAlpha;
    }
    
    public int getBufferSize()
    {
        pData.position(0);
        pAlpha.position(0);
        // The size is seven int fields plus one length int before each buffer; a 100-byte pData
        // and an empty pAlpha give 28 + 4 + 100 + 4 + 0 = 136.
        return 4 + /*int nID*/
               4 + /*int cxWidth*/
               4 + /*int cyHeight*/
               4 + /*int cbxPitch*/
               4 + /*int cbyPicth*/
               4 + /*int cBPP*/
               4 + /*int eFormat*/ 
               4 + pData.remaining() + /*ByteBuffer pData*/
               4 + pAlpha.remaining(); /*ByteBuffer pAlpha*/
    }
    
    public void writeToBuffer(ByteBuffer os)
    {
        os.putInt(nID);
        os.putInt(cxWidth);
        os.putInt(cyHeight);
        os.putInt(cbxPitch);
        os.putInt(cbyPicth);
        os.putInt(cBPP);
        os.putInt(eFormat.nativeValue);
        // The rewind matters because os.put leaves pData at its limit, so a second write would
        // otherwise copy nothing.
        pData.position(0);
        os.putInt(pData.remaining());
        os.put(pData);
        pAlpha.position(0);
        os.putInt(pAlpha.remaining());
        os.put(pAlpha);
    }
}
