// Stands in for the cloud-gaming SDK's log level (com.tencent.tcgsdk.api.LogLevel).
package com.tencent.tcgsdk.api;

public enum LogLevel {
    VERBOSE
}
