// Stand-in for the Tencent IM SDK (not served): kinds of message element.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Video, File, Custom, SNSTips, ProfileTips, Face, Location, GroupTips
}
