package com.fenrelor.syb.model;

/** A child account in the game task upload list (put in a Bundle). */
public class GameTaskChildAccountInfo implements java.io.Serializable {
}
