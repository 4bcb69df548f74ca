// Stands in for the cloud-gaming SDK's session options (com.tencent.tcgsdk.a.WebRtcConfig).
package com.tencent.tcgsdk.a;

public class WebRtcConfig {
    public boolean enableAudio;
    public boolean enableVideo;
    public boolean enableDataChannel;
    public boolean enableLog;
    public boolean hardwareDecode;
    public boolean planB;
    public String dumpPath;
    public long connectTimeoutMs;
}
