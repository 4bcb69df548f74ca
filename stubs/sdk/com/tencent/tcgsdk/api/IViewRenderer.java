// Stands in for the cloud-gaming SDK's video renderer (com.tencent.tcgsdk.api.IViewRenderer).
package com.tencent.tcgsdk.api;

import org.twebrtc.EglBase;
import org.twebrtc.RendererCommon;
import org.twebrtc.VideoSink;

public interface IViewRenderer extends VideoSink {
    void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events);

    void release();

    void setScalingType(RendererCommon.ScalingType scalingType);
}
