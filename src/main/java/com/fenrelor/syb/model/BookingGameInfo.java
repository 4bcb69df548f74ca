package com.fenrelor.syb.model;

public class BookingGameInfo {
}
