package com.vmore.apppublicmodule.msg.custommsg;

/**
 * Reward message for watching an ad.
 */
public class TaskAdMsg {
    /** The amount of the reward. */
    public String gold;
}
