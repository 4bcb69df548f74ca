package com.fenrelor.syb.model;

/** A props row; views carry it as their tag. */
public class PropsInfo {
}
