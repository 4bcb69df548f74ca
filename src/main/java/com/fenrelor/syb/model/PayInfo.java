package com.fenrelor.syb.model;

/** Result of the pay request that follows an H5 order. */
public class PayInfo {
}
