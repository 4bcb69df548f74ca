package com.fenrelor.syb.model;

/** Kind of a cloud game error; the first commit only passes it on. */
public enum CGErrorType {
}
