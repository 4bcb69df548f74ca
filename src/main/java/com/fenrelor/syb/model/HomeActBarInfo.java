package com.fenrelor.syb.model;

/** Home activity bar row, filled by CommentService.calcHomeData. */
public class HomeActBarInfo {
}
