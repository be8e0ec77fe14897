package me.jessyan.armscomponent.commonservice.notice.bean;

import java.io.Serializable;

/** One platform SMS, as the server sends it. */
public class SmsNetInfo implements Serializable {
}
