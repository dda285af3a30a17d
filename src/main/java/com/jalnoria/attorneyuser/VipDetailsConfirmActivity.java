package com.jalnoria.attorneyuser;

/**
 * The VIP member's card page (home rl_vip: webViewUrl, title): shown as MyCardActivity_1 shows its
 * page; renewing (lvjt://refeeCard/) goes to the VIP shop and its OK is handed back.
 */
public class VipDetailsConfirmActivity extends MyCardActivity_1 {
}
