package com.fenrelor.syb.model;

/** The user's real-name certification for H5 games. */
public class H5gCertificationInfo {
}
