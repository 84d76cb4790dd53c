package com.tencent.libwecarlink.entity;

/**
 * The phone's id, name and OS, sent to the car.
 */
public class PhoneInfo {
    public String phoneId;
    public String phoneName;
    public String phoneOSInfo;
}
