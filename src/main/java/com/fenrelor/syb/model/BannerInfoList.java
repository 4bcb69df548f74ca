package com.fenrelor.syb.model;

/** Home banner row (GameListFragment registers its binder). */
public class BannerInfoList {
}
