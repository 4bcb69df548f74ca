package com.fenrelor.syb.model;

/** Home activity bar row: an operation notice, filled by CommentService.calcHomeData. */
public class HomeActBarInfo extends OperationNoticeInfo {
}
