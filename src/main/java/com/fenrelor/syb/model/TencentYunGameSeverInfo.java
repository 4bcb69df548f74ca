package com.fenrelor.syb.model;

/** Result of the cloud game session and exit requests. */
public class TencentYunGameSeverInfo {
}
