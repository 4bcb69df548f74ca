package com.fenrelor.syb.model;

/** An account recycle order (put in an Intent). */
public class RecycleOrderInfo implements java.io.Serializable {
}
