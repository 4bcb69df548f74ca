package com.fenrelor.syb.model;

import java.io.Serializable;

public class GameInfo implements Serializable {
}
