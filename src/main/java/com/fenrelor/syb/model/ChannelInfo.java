package com.fenrelor.syb.model;

/** Result type of ChannelInfoItem. */
public class ChannelInfo {
}
