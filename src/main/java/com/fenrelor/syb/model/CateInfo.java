package com.fenrelor.syb.model;

/** Category home data held by CateHomeService. */
public class CateInfo {
}
