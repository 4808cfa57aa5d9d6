package com.rabbit.modellib.data.model;

/** A user shown in message lists; the app reads no members of it. */
public class MsgUserInfo {
}
