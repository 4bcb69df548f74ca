package com.fenrelor.syb.model;

/** Kind of a cloud game error; the app only passes it on. */
public enum CGErrorType {
}
