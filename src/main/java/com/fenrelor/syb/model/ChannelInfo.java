package com.fenrelor.syb.model;

/** Result type of ChannelInfoTypeToken. */
public class ChannelInfo {
}
